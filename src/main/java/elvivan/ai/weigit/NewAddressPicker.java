/*
 * Three-column wheel picker for province, city and district whose lower columns are refilled from
 * the server as the user scrolls. makeCenterView builds the wheels from the constructor's lists
 * and wires the listeners: a province choice fetches its cities, a city choice fetches its
 * districts, and each city response starts the district fetch for its first city. onSubmit reads
 * the selected indices and the three shared lists to report the picked names. Per-kind request
 * counters make each fetch drop a response that arrives after a newer request of the same kind.
 */
package elvivan.ai.weigit;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

import core.library.com.http.HttpRequst;
import core.library.com.http.HttpResponse;
import core.library.com.http.Method;

import java.util.ArrayList;
import java.util.HashMap;

import elvivan.ai.model.CityModel;
import elvivan.ai.url.HttpUrl;

public class NewAddressPicker extends WheelPicker {
    private OnAddressPickListener onAddressPickListener;

    public OnAddressPickListener getOnAddressPickListener() {
        return onAddressPickListener;
    }

    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    /**
     * Current wheel positions; makeCenterView reads them as the starting items, and the listeners
     * reset lower indices to 0 when a higher wheel changes.
     */
    protected int selectedFirstIndex = 0;
    protected int selectedSecondIndex = 0;
    protected int selectedThirdIndex = 0;
    /**
     * Layout weights sharing the row width; equal values give three columns of the same width.
     */
    protected float firstColumnWeight = 1.0f;
    protected float secondColumnWeight = 1.0f;
    protected float thirdColumnWeight = 1.0f;

    public void setSelectedIndex(int firstIndex, int secondIndex, int thirdIndex) {
        this.selectedFirstIndex = firstIndex;
        this.selectedSecondIndex = secondIndex;
        this.selectedThirdIndex = thirdIndex;
    }

    /**
     * The lists are kept by reference, and the fetches clear and refill them in place, so the
     * caller's lists change too.
     */
    public NewAddressPicker(Activity activity, ArrayList<String> one, ArrayList<String> two, ArrayList<String> three) {
        super(activity);
        this.one = one;
        this.two = two;
        this.three = three;
    }

    private ArrayList<String> one = new ArrayList<>();
    private ArrayList<String> two = new ArrayList<>();
    private ArrayList<String> three = new ArrayList<>();
    /**
     * Incremented per fetch; a response is applied only while its captured ID still equals the
     * counter.
     */
    private int cityRequestId = 0;
    private int districtRequestId = 0;

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        final WheelView firstView = createWheelView();
        firstView.setLayoutParams(new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, firstColumnWeight
        ));
        layout.addView(firstView);

        final WheelView secondView = createWheelView();
        secondView.setLayoutParams(new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, secondColumnWeight
        ));
        layout.addView(secondView);


        final WheelView thirdView = createWheelView();
        thirdView.setLayoutParams(new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, thirdColumnWeight
        ));
        layout.addView(thirdView);


        // 省
        firstView.setItems(one, selectedFirstIndex);
        firstView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // A new province resets city and district to the first item before the city fetch.
                selectedFirstIndex = index;
                selectedSecondIndex = 0;
                selectedThirdIndex = 0;
                Log.e("TAG", "第一" + index + "选中" + one.get(index));
                getCity(one.get(index), secondView, selectedSecondIndex, thirdView);
            }
        });

        // 市
        secondView.setItems(two, selectedSecondIndex);
        secondView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // The city list is cleared when a fetch starts, so an index can outrun it while a
                // response is pending; such selections are ignored.
                if (index >= two.size()) {
                    return;
                }
                selectedSecondIndex = index;
                selectedThirdIndex = 0;
                Log.e("TAG", "第二" + index + "选中" + two.get(index));
                // Uses the stored province index, pairing the current province with the chosen
                // city.
                getReadAreaDistrict(one.get(selectedFirstIndex), two.get(index), thirdView, selectedThirdIndex);

            }
        });

        // 区
        thirdView.setItems(three, selectedThirdIndex);
        thirdView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedThirdIndex = index;
                Log.e("TAG", "第二" + index + "选中" + three.get(index));
            }
        });
        return layout;
    }

    private void getCity(String province, WheelView view, int postion, WheelView thirdView) {
        // Cleared at once, so a submit before the response reports an empty city.
        two.clear();
        final int requestId = ++cityRequestId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("province", province);
        HttpRequst.getInstall().go(HttpUrl.INSTANCE.getReadArea_city(), map, Method.GET, new HttpResponse<ArrayList<CityModel>>() {
            @Override
            public void onResponse(ArrayList<CityModel> response) {
                super.onResponse(response);
                // Stale replies are dropped, e.g. choosing provinces A then B makes ID 2 current
                // and A's reply with ID 1 is discarded.
                if (requestId != cityRequestId) {
                    return;
                }
                for (CityModel cityModel : response
                ) {
                    two.add(cityModel.getCity());
                }
                // 更换城市数据源
                view.setItems(two, postion);
                // Only index 0 starts a district fetch, matching the reset selection; an empty
                // response leaves the old districts in three.
                for (int i = 0; i < response.size(); i++) {
                    if (i == 0) {
                        getReadAreaDistrict(province, response.get(i).getCity(), thirdView, selectedThirdIndex);
                    }
                }

            }
        });
    }

    private void getReadAreaDistrict(String province, String city, WheelView view, int postion) {
        // The old districts are dropped at once. Only the latest request's response is added
        // into three.
        three.clear();
        final int requestId = ++districtRequestId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        HttpRequst.getInstall().go(HttpUrl.INSTANCE.getReadArea_district(), map, Method.GET, new HttpResponse<ArrayList<CityModel>>() {
            @Override
            public void onResponse(ArrayList<CityModel> response) {
                super.onResponse(response);
                if (requestId != districtRequestId) {
                    return;
                }
                for (CityModel cityModel : response
                ) {
                    three.add(cityModel.getDistrict());
                }
                // 更换地区数据源
                view.setItems(three, postion);

            }
        });
    }


    /**
     * Reports the names at the stored indices; each getter returns an empty string when its list
     * is null or empty.
     */
    @Override
    protected void onSubmit() {
        super.onSubmit();
        if (onAddressPickListener != null) {
            // 返回结果
            onAddressPickListener.onAddressPicked(getProvince(), getSelectedSecondItem(), getSelectedThirdItem());
        }
    }

    private String getProvince() {
        if (one == null) {
            return "";
        }
        if (one.size() == 0) {
            return "";
        }
        // The index is not range-checked, so one set through setSelectedIndex must fall inside the
        // province list.
        return one.get(selectedFirstIndex);

    }

    /**
     * Selected item of the second wheel
     *
     * @return city text
     */
    private String getSelectedSecondItem() {
        if (two == null) {
            return "";
        }
        if (two.size() == 0) {
            return "";
        }
        return two.get(selectedSecondIndex);
    }

    /**
     * Selected item of the third wheel
     *
     * @return district text
     */
    private String getSelectedThirdItem() {
        if (three == null) {
            return "";
        }
        if (three.size() == 0) {
            return "";
        }
        return three.get(selectedThirdIndex);
    }

    public interface OnAddressPickListener {
        /**
         * On address picked.
         *
         * @param one   the selected province
         * @param two   the selected city
         * @param three the selected district
         */
        void onAddressPicked(String one, String two, String three);
    }
}
