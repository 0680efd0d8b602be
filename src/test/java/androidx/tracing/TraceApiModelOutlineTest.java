package androidx.tracing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TraceApiModelOutlineTest {

    @Test
    public void wrappersSetTheFieldsTheyName() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        Trace$$ExternalSyntheticApiModelOutline0.m(options, Bitmap.Config.RGB_565);
        Trace$$ExternalSyntheticApiModelOutline0.m$1(options, srgb);
        assertEquals(Bitmap.Config.RGB_565, options.outConfig);
        assertEquals(srgb, options.outColorSpace);
        assertNull(options.inPreferredColorSpace);
        Trace$$ExternalSyntheticApiModelOutline0.m(options, srgb);
        assertEquals(srgb, options.inPreferredColorSpace);

        EditorInfo editorInfo = new EditorInfo();
        Trace$$ExternalSyntheticApiModelOutline0.m(editorInfo, new String[]{"image/png"});
        assertArrayEquals(new String[]{"image/png"}, editorInfo.contentMimeTypes);
        assertEquals("pkg", Trace$$ExternalSyntheticApiModelOutline0.m("pkg", 1, 2).getPackageName());
    }
}
