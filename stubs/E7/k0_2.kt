// Stands in for appcompat's ActionMode, passed through to the wrapped callback.
package E7

open class k0_2
