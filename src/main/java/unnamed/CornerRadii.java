package unnamed;

/**
 * Defines the radius that specifies the arc of each corner in a rectangle, stored as {@link
 * CornerSize}.
 */
public final class CornerRadii {
  /**
   * Shared zero-size corner.
   */
  public static final FixedCornerSize ZERO = new FixedCornerSize(0.0F);
  public final CornerSize bottomLeft;
  public final CornerSize bottomRight;
  public final CornerSize topLeft;
  public final CornerSize topRight;

  /**
   * Arguments go left column first: topLeft, bottomLeft, topRight, bottomRight. Passing them in
   * clockwise order swaps corners.
   */
  public CornerRadii(CornerSize topLeft, CornerSize bottomLeft, CornerSize topRight, CornerSize bottomRight) {
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomRight = bottomRight;
    this.bottomLeft = bottomLeft;
  }
}
