// Stands in for the camera plugin's preview texture: its Flutter texture id, rotation and size.
package unnamed

class TextureInfo(val textureId: Long, val rotation: Int, val width: Double, val height: Double)
