// Stands in for the image loader's success result (the image is already in its view).
package imageload

class SuccessResult
