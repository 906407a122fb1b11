package app.animation2;

/**
 * 缩放因子。
 */
public final class ScaleFactor {
  /**
   * 水平缩放因子。
   */
  public float scaleX = 1.0f;

  /**
   * 垂直缩放因子。
   */
  public float scaleY = 1.0f;

  /**
   * 默认构造函数。
   */
  public ScaleFactor() {}

  /**
   * 构造函数，用指定的缩放比例初始化{@link ScaleFactor}
   * @param scaleX float: 水平缩放因子
   * @param scaleY float: 垂直缩放因子
   */
  public ScaleFactor(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  /**
   * Width and height joined by "x", for example 2.0 and 1.5 give "2.0x1.5". The default is
   * 1.0x1.0, meaning no scaling.
   */
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();

    stringBuilder
        .append(scaleX).append("x")
        .append(scaleY);

    return stringBuilder.toString();
  }
}
