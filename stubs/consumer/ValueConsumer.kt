// Stands in for a library's value consumer.
package consumer

interface ValueConsumer {
    fun accept(value: Any?)
}
