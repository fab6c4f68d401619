/*
 * Option keys for an image input's pixel format and dynamic range, read through retrieveOption.
 */
package unnamed;

public interface ImageInputOptions extends ReadableOptions {
   OptionKey INPUT_FORMAT_OPTION = new OptionKey("camerax.core.imageInput.inputFormat", Integer.TYPE, (Object)null);
   OptionKey INPUT_DYNAMIC_RANGE_OPTION = new OptionKey("camerax.core.imageInput.inputDynamicRange", DynamicRangeSpec.class, (Object)null);

   /**
    * The Integer stored under the format key is unboxed to an int.
    */
   default int getInputFormat() {
      return (Integer)this.retrieveOption(INPUT_FORMAT_OPTION);
   }
}
