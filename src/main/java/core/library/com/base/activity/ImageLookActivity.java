/*
 * Full-screen image viewer. initOther reads a list of image URLs and a start index from the
 * launching intent and gives them to a ViewPager whose adapter builds one Glide-loaded ImageView
 * per page. A "current/total" counter tracks swipes, and tapping the back control or any image
 * closes the activity.
 */
package core.library.com.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import core.library.com.R;
import core.library.com.base.BaseActivity;

import java.util.ArrayList;

public class ImageLookActivity extends BaseActivity {
    /**
     * Replaced by the intent's list in initOther before the adapter is attached, so getCount
     * reports the intent's count.
     */
    ArrayList<String> images = new ArrayList<>();
    int pos;
    ViewPager viewpager1;
    private RelativeLayout icon_back;
    TextView number;
    @Override
    protected void init(Bundle savedInstanceState) {
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        getWindow().setLayout(-1,-1);
        viewpager1= (ViewPager) findViewById(R.id.viewpager1);
        icon_back= (RelativeLayout) findViewById(R.id.icon_back);
        number= (TextView) findViewById(R.id.number);
        icon_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageLookActivity.this.finish();
            }
        });
        // Must follow the findViewById calls, because initOther writes to number and viewpager1.
        initOther();
    }

    @Override
    public void setParams() {
        hideTopView=true;
        ContentLayoutId=R.layout.imagelook;
    }
    /**
     * Each page is a new ImageView returned as its own key, so isViewFromObject compares by
     * identity and destroyItem removes that same view.
     */
    PagerAdapter adapter=new PagerAdapter() {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view==o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final ImageView im=new ImageView(ImageLookActivity.this);
            im.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            Glide.with(ImageLookActivity.this).load(images.get(position)).into(im);
            container.addView(im);return im;
        }
    };

    public void initOther() {
        // The "images" extra is required: without it images is null and size() throws. "pos" falls
        // back to -1.
        images= (ArrayList<String>) getIntent().getSerializableExtra("images");
        pos=getIntent().getIntExtra("pos",-1);
        // The counter is 1-based: pos 2 with 5 images shows "3/5".
        number.setText(""+(pos+1)+"/"+images.size());
        viewpager1.setAdapter(adapter);
        viewpager1.setCurrentItem(pos);
        viewpager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps pos current so the counter follows swipes.
                pos=position;
                number.setText(""+(pos+1)+"/"+images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

}
