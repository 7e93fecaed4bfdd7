// Stands in for the image loader's encode options (none are read here).
package load

class EncodeOptions
