/*
 * Shows the image paths passed in the launching intent as a full-screen gallery with a scale
 * transition between pages. The gallery opens at the page given by the "index" extra, or at 0 when
 * that extra is absent. The error image is the default image of the gallery. Screen scaling is
 * done by the height of the screen, not by its width.
 */
package elvivan.ai.ui;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.soubw.jgallery.JGallery;
import com.soubw.jgallery.config.PageTransformer;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import elvivan.ai.R;

public class FullScreenActivity extends FragmentActivity implements CustomAdapt {

    private JGallery jGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the window rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        jGallery = new JGallery(this);
        setContentView(jGallery);

        // The "data" extra has to be a serializable List of strings, because this cast is
        // unchecked.
        List<String> filepath = (List<String>) getIntent().getSerializableExtra("data");
        jGallery.setData(filepath);
        jGallery.setDefaultImage(R.mipmap.icon_error);
        jGallery.setPageTransformer(PageTransformer.ScaleInOut);
        jGallery.setIndex(getIntent().getIntExtra("index",0));
    }

    /**
     * For the AutoSize library, false means that layouts scale by screen height, with 812 dp as
     * the design height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 812;
    }
}
