// Stands in for the work library's start/stop token of one piece of work.
package work

class WorkToken(@JvmField val id: String)
