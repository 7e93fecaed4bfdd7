// Stands in for Play services' ApiException: the served class itself.
package e4

typealias c_2 = com.google.android.gms.common.api.ApiException
