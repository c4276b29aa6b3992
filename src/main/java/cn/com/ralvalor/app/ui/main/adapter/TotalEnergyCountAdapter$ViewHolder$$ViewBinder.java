/*
 * Binds the fourteen ViewHolder fields of TotalEnergyCountAdapter to the views of a row layout
 * through ButterKnife, and clears them again. bind looks up each id in source with the finder and
 * casts the view to its field's type. unbind sets the same fields back to null. The ViewHolder
 * constructor's ButterKnife.bind call is what routes through bind, so the set of fields here must
 * stay in step with the @Bind fields there.
 */
package cn.com.ralvalor.app.ui.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;

public class TotalEnergyCountAdapter$ViewHolder$$ViewBinder<T extends TotalEnergyCountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.img, "field 'img'");
		target.img = finder.castView(view, R.id.img, "field 'img'");
		view = finder.findRequiredView(source, R.id.tv_food_name, "field 'tvFoodName'");
		target.tvFoodName = finder.castView(view, R.id.tv_food_name, "field 'tvFoodName'");
		view = finder.findRequiredView(source, R.id.tv_food_unit, "field 'tvFoodUnit'");
		target.tvFoodUnit = finder.castView(view, R.id.tv_food_unit, "field 'tvFoodUnit'");
		view = finder.findRequiredView(source, R.id.tv_calorie_count, "field 'tvCalorieCount'");
		target.tvCalorieCount = finder.castView(view, R.id.tv_calorie_count, "field 'tvCalorieCount'");
		view = finder.findRequiredView(source, R.id.tv_calorie_unit, "field 'tvCalorieUnit'");
		target.tvCalorieUnit = finder.castView(view, R.id.tv_calorie_unit, "field 'tvCalorieUnit'");
		view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
		target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
		view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
		target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
		view = finder.findRequiredView(source, R.id.total_count, "field 'totalCount'");
		target.totalCount = finder.castView(view, R.id.total_count, "field 'totalCount'");
		view = finder.findRequiredView(source, R.id.iv_minus, "field 'ivMinus'");
		target.ivMinus = finder.castView(view, R.id.iv_minus, "field 'ivMinus'");
		view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
		target.etCount = finder.castView(view, R.id.et_count, "field 'etCount'");
		view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
		target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
		view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
		target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
		view = finder.findRequiredView(source, R.id.rl_add_minus, "field 'rlAddMinus'");
		target.rlAddMinus = finder.castView(view, R.id.rl_add_minus, "field 'rlAddMinus'");
		view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
		target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
	}

	@Override
	public void unbind(T target) {
		target.img = null;
		target.tvFoodName = null;
		target.tvFoodUnit = null;
		target.tvCalorieCount = null;
		target.tvCalorieUnit = null;
		target.cbSelect = null;
		target.tvCount = null;
		target.totalCount = null;
		target.ivMinus = null;
		target.etCount = null;
		target.ivAdd = null;
		target.ivDelete = null;
		target.rlAddMinus = null;
		target.btnConfirm = null;
	}
}
