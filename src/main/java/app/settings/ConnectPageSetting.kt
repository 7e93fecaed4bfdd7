/*
 * Holds an optional regex, serialized through ConnectPageSettingSerializer.
 */
package app.settings

import kotlinx.serialization.Serializable

@Serializable(with = ConnectPageSettingSerializer::class)
data class ConnectPageSetting(val regex: String? = null)
