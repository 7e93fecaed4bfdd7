// Stands in for androidx.activity.result.contract.ActivityResultContracts' contracts, merged under one class chosen by kind.
package contracts;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

@SuppressWarnings({"rawtypes", "unchecked"})
public class PickContract<I> extends ActivityResultContract<I, Object> {
    private final ActivityResultContract contract;

    // 2 an activity result, 3 one document, 4 several files, 5 a sound recording, 6 several permissions, else one permission.
    public PickContract(int kind) {
        switch (kind) {
            case 2: contract = new ActivityResultContracts.StartActivityForResult(); break;
            case 3: case 5: contract = new ActivityResultContracts.GetContent(); break;
            case 4: contract = new ActivityResultContracts.GetMultipleContents(); break;
            case 6: contract = new ActivityResultContracts.RequestMultiplePermissions(); break;
            default: contract = new ActivityResultContracts.RequestPermission();
        }
        recorder = kind == 5;
    }

    private final boolean recorder;

    @Override public Intent createIntent(Context context, I input) {
        // Kind 5 ignores the input and sends a bare RECORD_SOUND_ACTION intent, a contract
        // ActivityResultContracts does not offer. Its result still goes through GetContent's
        // parseResult.
        return recorder ? new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION) : contract.createIntent(context, input);
    }

    @Override public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override public SynchronousResult getSynchronousResult(Context context, I input) {
        return recorder ? null : contract.getSynchronousResult(context, input);
    }
}
