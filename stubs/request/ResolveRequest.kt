// Stands in for a library's resolve request (only passed along).
package request

class ResolveRequest
