/*
 * Fills list rows for food items, each with a name, calorie per unit, a selection checkbox, a
 * plus/minus quantity stepper, a confirm button and a delete button, and keeps row state in the
 * StapleFoodItemBean rather than in the views. Because rows are reused, getView redraws every flag
 * from the bean, and the listeners change the bean and call notifyDataSetChanged to redraw. With
 * showChoose true, confirm treats the host as a CountIntakeFoodEnergyActivity and adds the item to
 * its selectedFoodList. With it false, the stepper treats the host as a TotalEnergyCountActivity
 * and recomputes its remaining calorie demand. The delete button always casts the host to
 * TotalEnergyCountActivity.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.adapter.MyBaseAdapter;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.bean.StapleFoodItemBean;
import cn.com.ralvalor.app.ui.main.activity.sportsnutrition.CountIntakeFoodEnergyActivity;
import cn.com.ralvalor.app.ui.main.activity.sportsnutrition.TotalEnergyCountActivity;
import cn.com.ralvalor.app.ui.main.bean.DeleteFoodEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TotalEnergyCountAdapter extends MyBaseAdapter<StapleFoodItemBean> {
    /**
     * Defaults to true. When false, getView hides the checkbox and confirm button and always shows
     * the stepper, and the plus/minus listeners treat the host context as a
     * TotalEnergyCountActivity.
     */
    private boolean showChoose = true;
    /**
     * Starts false. While it is false, every row that is bound clears its bean's showDelete, so
     * delete buttons opened earlier disappear once the mode is switched off.
     */
    private boolean deleteImageVisible;

    public TotalEnergyCountAdapter(Context ct) {
        super(ct);
    }

    public TotalEnergyCountAdapter(Context ct, boolean showChoose) {
        super(ct);
        this.showChoose = showChoose;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder holder = null;
        if (v == null) {
            v = View.inflate(ct, R.layout.adapter_totalenergycount, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Every listener below captures this bean, and each bind replaces those listeners, so a
        // listener on a reused row acts on the item of its latest bind.
        final StapleFoodItemBean bean = getItem(position);
        // Refreshed on every bind, because the delete listener reads the position from the holder
        // when clicked, not from the position argument.
        holder.position = position;
        holder.tvFoodName.setText(bean.getName());
        holder.tvCalorieCount.setText("" + bean.getCalorie());
        // A unit such as "g" is shown as "/g" after the calorie value. A null or empty unit hides
        // the view, so no lone slash appears.
        if (!StringUtil.isNullOrEmpty(bean.getUnit())) {
            holder.tvFoodUnit.setText("/" + bean.getUnit());
            holder.tvFoodUnit.setVisibility(View.VISIBLE);
        } else {
            holder.tvFoodUnit.setVisibility(View.GONE);
        }

        // With the delete mode off, the bean's showDelete is reset here, which makes the check
        // below hide ivDelete as well.
        if (deleteImageVisible) {
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.img.setVisibility(View.GONE);
            holder.ivDelete.setVisibility(View.GONE);
            bean.setShowDelete(false);
        }
        if (bean.isShowDelete()) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
        }

        // Selection lives in the bean, so a reused row gets its checkbox, stepper and confirm
        // button from the bean and not from the previous item shown in it.
        if (bean.isSelected()) {
            holder.cbSelect.setChecked(true);
            holder.rlAddMinus.setVisibility(View.VISIBLE);
            holder.btnConfirm.setVisibility(View.VISIBLE);
        } else {
            holder.cbSelect.setChecked(false);
            holder.rlAddMinus.setVisibility(View.GONE);
            holder.btnConfirm.setVisibility(View.GONE);
        }
        final ViewHolder holder1 = holder;
        holder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the checkbox has already toggled, so its new checked
                // state is copied into the bean. The redraw then applies the same visibilities
                // through getView.
                if (holder1.cbSelect.isChecked()) {
                    bean.setSelected(true);
                    holder1.rlAddMinus.setVisibility(View.VISIBLE);
                    holder1.btnConfirm.setVisibility(View.VISIBLE);
                } else {
                    bean.setSelected(false);
                    holder1.rlAddMinus.setVisibility(View.GONE);
                    holder1.btnConfirm.setVisibility(View.GONE);
                }
                notifyDataSetChanged();
            }
        });

        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises the count by one, up to 99: at 98 it becomes 99, and at 99 only a toast
                // is shown. The item's total becomes count times per-unit calorie, e.g. 3 × 120 =
                // 360.
                int count = bean.count;
                if (count >= 99) {
                    showToast("数量最多99");
                } else {
                    count++;
                    bean.count = count;
                    bean.setTotalCalorie(bean.count * bean.getCalorie());
                    notifyDataSetChanged();
                    // Sums calorie × count over every item in the list and compares the sum with
                    // the host's result. With a result of 2000 and a sum of 1500, the label shows
                    // the still-needed text and 500; with a sum of 2300, it shows the excess text
                    // and 300.
                    if (!showChoose) {
                        TotalEnergyCountActivity activity = ((TotalEnergyCountActivity) ct);
                        int count2 = 0;
                        for (int i = 0; i < getItemList().size(); i++) {
                            int count1 = getItem(i).count;
                            count2 += getItem(i).getCalorie() * count1;
                        }
                        LogUtil.log("选择的总count2=" + count2);

                        if ((activity.result - count2) >= 0) {
                            activity.tv_describe.
                                    setText("还需要");
                            activity.tv_demand.setText(""
                                    + (int) (activity.result - count2));
                        } else {
                            activity.tv_describe.
                                    setText("已经过多摄入");
                            activity.tv_demand.setText(""
                                    + (int) (count2 - activity.result));
                        }

                        // Posts type 0 with the new count and the item's id as a string, and does
                        // so only in this mode.
                        EventBus.getDefault().post(new DeleteFoodEvent(count, "" + bean.getId(), 0));
                    }
                }
            }
        });
        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lowers the count by one with 1 as the floor: at 2 it becomes 1, and at 1 only a
                // toast is shown. The total and the host's demand are then updated as for the plus
                // button.
                int count = bean.count;
                if (count == 1) {
                    showToast("不能再减了");
                } else {
                    count--;
                    bean.count = count;
                    bean.setTotalCalorie(bean.count * bean.getCalorie());
                    notifyDataSetChanged();
                    if (!showChoose) {
                        TotalEnergyCountActivity activity = ((TotalEnergyCountActivity) ct);
                        int count2 = 0;
                        for (int i = 0; i < getItemList().size(); i++) {
                            int count1 = getItem(i).count;
                            count2 += getItem(i).getCalorie() * count1;
                        }
                        LogUtil.log("选择的总count2=" + count2);

                        if ((activity.result - count2) >= 0) {
                            activity.tv_describe.
                                    setText("还需要");
                            activity.tv_demand.setText(""
                                    + (int) (activity.result - count2));
                        } else {
                            activity.tv_describe.
                                    setText("已经过多摄入");
                            activity.tv_demand.setText(""
                                    + (int) (count2 - activity.result));
                        }
                        EventBus.getDefault().post(new DeleteFoodEvent(count, "" + bean.getId(), 0));
                    }
                }
            }
        });
        // Shows the stored total with a kilocalorie suffix. The stepper and confirm handlers keep
        // this total at count × calorie.
        holder.totalCount.setText(bean.getTotalCalorie() + "千卡");
        //确认按钮
        holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects an item whose id is already in the host's selectedFoodList. The loop
                // variable shadows the row's bean only inside the loop, so the contains check uses
                // the row's item.
                final CountIntakeFoodEnergyActivity activity = (CountIntakeFoodEnergyActivity) ct;
                List<Integer> idList = new ArrayList<Integer>();
                for (int i = 0; i < activity.selectedFoodList.size(); i++) {
                    StapleFoodItemBean bean = activity.selectedFoodList.get(i);
                    idList.add(bean.getId());
                }
                if (idList.contains(bean.getId())) {
                    showToast("您已经添加过该食物了哦!");
                } else {
                    // The quantity typed in etCount is trimmed and must be 1 to 99. Empty text and
                    // out-of-range values only show a toast and leave the list untouched.
                    String substring = holder1.etCount.getText().toString()
                            .trim();
                    if (StringUtil.isNullOrEmpty(substring)) {
                        showToast("数量不能为空");
                    } else if (Integer.parseInt(substring) > 0
                            && Integer.parseInt(substring) <= 99) {
                        activity.selectedFoodList.add(bean);
                        // The basket badge shows the list size, e.g. "5", and shows "99+" from 99
                        // entries on.
                        if (activity.selectedFoodList.size() >= 99) {
                            activity.m_titleBar.setBasketCount("99+");
                        } else if (activity.selectedFoodList.size() < 99) {
                            activity.m_titleBar.setBasketCount(""
                                    + activity.selectedFoodList.size());
                        }
                        // The bean itself was added to the list, so the count and total set after
                        // the add are what the list entry holds.
                        bean.count = Integer.parseInt(substring);
                        bean.setTotalCalorie(bean.count * bean.getCalorie());

                        notifyDataSetChanged();
                    } else {
                        showToast("数量超出范围");
                    }
                }
                }
        });
        // The text field is refilled from the bean on every bind, so digits typed but not
        // confirmed are replaced whenever the list redraws.
        holder.etCount.setText(""+bean.count);
        // Applied last so it overrides the selection-based visibilities above: without choosing,
        // the stepper is always shown and the checkbox and confirm button are hidden.
        if (!showChoose) {
            holder.cbSelect.setVisibility(View.GONE);
            holder.rlAddMinus.setVisibility(View.VISIBLE);
            holder.btnConfirm.setVisibility(View.GONE);
        }
        final ViewHolder holder2 = holder;
        // A click on img only marks the bean and redraws. ivDelete gets its click listener only
        // here, at the moment img is clicked.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setShowDelete(true);
                notifyDataSetChanged();
                holder2.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the item at the position the row is bound to now (a reused row
                        // keeps this listener). It then posts type 1 with that same position so
                        // receivers can drop the matching entry.
                        getItemList().remove(holder2.position);


                        EventBus.getDefault().post(new DeleteFoodEvent(holder2.position, "", 1));
                        notifyDataSetChanged();
                        // recalculate the remaining demand after removing the item
                        TotalEnergyCountActivity activity = ((TotalEnergyCountActivity) ct);
                        int count = 0;
                        for (int i = 0; i < getItemList().size(); i++) {
                            int count1 = getItem(i).count;
                            count += getItem(i).getCalorie() * count1;
                        }
                        LogUtil.log("选择的总count=" + count);

                        if ((activity.result - count) >= 0) {
                            activity.tv_describe.
                                    setText("还需要");
                            activity.tv_demand.setText(""
                                    + (int) (activity.result - count));
                        } else {
                            activity.tv_describe.
                                    setText("已经过多摄入");
                            activity.tv_demand.setText(""
                                    + (int) (count - activity.result));
                        }
                    }
                });
            }
        });
        return v;
    }

    class ViewHolder {
        /** The position the row is bound to now. */
        int position;
        @Bind(R.id.img)
        Button img;
        @Bind(R.id.tv_food_name)
        TextView tvFoodName;
        @Bind(R.id.tv_food_unit)
        TextView tvFoodUnit;
        @Bind(R.id.tv_calorie_count)
        TextView tvCalorieCount;
        @Bind(R.id.tv_calorie_unit)
        TextView tvCalorieUnit;
        @Bind(R.id.tv_count)
        TextView tvCount;
        @Bind(R.id.cb_select)
        CheckBox cbSelect;
        @Bind(R.id.total_count)
        TextView totalCount;
        @Bind(R.id.et_count)
        EditText etCount;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.iv_minus)
        ImageView ivMinus;
        @Bind(R.id.iv_delete)
        Button ivDelete;
        @Bind(R.id.rl_add_minus)
        RelativeLayout rlAddMinus;
        @Bind(R.id.btn_confirm)
        Button btnConfirm;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Switches the delete mode and redraws. Switching it off clears showDelete on each bean whose
     * row is bound during the redraw.
     */
    public void setDeleteImageVisible(boolean visible) {
        this.deleteImageVisible = visible;
        notifyDataSetChanged();
    }
}
