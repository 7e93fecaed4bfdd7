// Stands in for a library's empty model object.
package model

class EmptyModel
