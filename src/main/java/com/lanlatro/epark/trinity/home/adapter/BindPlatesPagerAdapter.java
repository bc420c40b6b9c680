/*
 * Supplies the ViewPager pages for the user's bound car plates: one page per car, followed by a
 * single bind page unless the empty state is set. setCars copies the given list and notifies the
 * pager. Because getItemPosition returns POSITION_NONE, each notify makes the pager rebuild every
 * page, and plate views already inflated for a position are reused from pageViews and rebound.
 * Taps on a plate and taps on the bind button both reach onClick, which passes the car list to the
 * listener along with whether the bind button was tapped.
 */
package com.lanlatro.epark.trinity.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.http.mode.trinity.BindCarInfo;
import com.lanlatro.epark.pub.renqiu.R;
import com.lanlatro.epark.trinity.main.adapter.MainAdapter.BindPlatesClickListener;

import java.util.ArrayList;
import java.util.List;

public class BindPlatesPagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * When true, the trailing bind page is left out of getCount and instantiateItem, so only plate
     * pages remain.
     */
    private boolean emptyState;
    private BindPlatesClickListener clickListener;

    /**
     * Kept as the page view's tag so a cached page can be rebound to a new car without looking its
     * child views up again.
     */
    private class PlateViewHolder {
        View root;
        TextView numberText;
        View verifiedIcon;
        View energyIcon;
        View layout;
        int position;

        public PlateViewHolder(View root, int position) {
            this.position = position;
            this.root = root;
            layout = root.findViewById(R.id.page_bind_plates_layout);
            verifiedIcon = root.findViewById(R.id.page_bind_plates_verified);
            numberText = (TextView) root.findViewById(R.id.page_bind_plates_number);
            energyIcon = root.findViewById(R.id.page_bind_plates_energy);
            // Every plate layout shares the adapter as its click listener, and its id is not the
            // bind button's, so onClick reports these taps as plate taps.
            layout.setOnClickListener(BindPlatesPagerAdapter.this);
        }
    }

    /**
     * Inflated plate pages indexed by position; entries are only appended, so the page first built
     * for position n is reused for position n after each rebuild.
     */
    private List<View> pageViews = new ArrayList<>();
    private List<BindCarInfo> cars = new ArrayList<>();
    private ViewPager pager;
    private View unbindPage;

    public BindPlatesPagerAdapter(ViewPager pager) {
        this.pager = pager;
        // The bind page is inflated once with attachToRoot false, and instantiateItem returns this
        // same view object each time that page is shown.
        unbindPage = LayoutInflater.from(getContext()).inflate(R.layout.trinity_page_unbind_plates, getPager(), false);
        unbindPage.findViewById(R.id.page_bind_plates_btn).setOnClickListener(this);
    }

    private ViewPager getPager() {
        return pager;
    }

    public Context getContext() {
        return getPager().getContext();
    }

    public void setTipsText(String text) {
        TextView tipsText = (TextView) unbindPage.findViewById(R.id.page_bind_plates_tips);
        // A null or empty text falls back to the default string resource.
        tipsText.setText(TextUtils.isEmpty(text) ? tipsText.getResources().getString(R.string.tips_home_unbind_plates) : text);
    }

    public void setCars(List<BindCarInfo> cars) {
        // The cars are copied into the adapter's own list, so later changes to the caller's list
        // have no effect; a null argument leaves the list empty.
        this.cars.clear();
        if (cars != null) {
            this.cars.addAll(cars);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged, which is how new car data reaches existing pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        int count = cars != null && !cars.isEmpty() ? cars.size() : 0;
        // The extra page is the bind page: 3 cars give 4 pages normally and 3 in the empty state;
        // no cars give 1 page, or 0 in the empty state.
        return !emptyState ? count + 1 : count;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // The bind page sits just after the last car: with 2 cars, positions 0 and 1 are plates
        // and position 2 is the bind page.
        if (cars.size() == position && !emptyState) {
            view = unbindPage;
        } else if (position < pageViews.size()) {
            view = pageViews.get(position);
            PlateViewHolder holder = (PlateViewHolder) view.getTag();
            bindCarItem(getContext(), holder, cars.get(position), position);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.trinity_page_bind_plates, getPager(), false);
            PlateViewHolder holder = new PlateViewHolder(view, position);
            view.setTag(holder);
            bindCarItem(getContext(), holder, cars.get(position), position);
            pageViews.add(view);
        }
        container.addView(view);
        return view;
    }

    private void bindCarItem(Context context, PlateViewHolder holder, BindCarInfo info, int position) {
        String number = info.getCarnumberFormat();
        // A missing formatted plate number is shown as "--".
        holder.numberText.setText(number == null ? "--" : number);
        holder.verifiedIcon.setVisibility(info.isVerified() ? View.VISIBLE : View.GONE);
        holder.energyIcon.setVisibility(info.isEnergyCar() ? View.VISIBLE : View.GONE);
        // Energy cars get their own background as well as the visible energy icon.
        holder.layout.setBackgroundResource(info.isEnergyCar() ?
                R.drawable.bg_bind_plates_energy : R.drawable.bg_bind_plates_normal);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            // The second argument is true only for the bind page's button; a tap on any plate
            // layout passes false.
            clickListener.onBindPlatesClick(cars, view.getId() == R.id.page_bind_plates_btn);
        }
    }

    public void setEmpty(boolean emptyState, int leftCount, int totalCount) {
        // Notifies only on a real change, since every notify rebuilds all pages.
        if (this.emptyState != emptyState) {
            this.emptyState = emptyState;
            notifyDataSetChanged();
        }
    }

    public void setClickListener(BindPlatesClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
