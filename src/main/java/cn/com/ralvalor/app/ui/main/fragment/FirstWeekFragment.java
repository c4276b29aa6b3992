/*
 * Shows one week of a training program as six day rows, Monday to Saturday. Each row has a
 * clickable line of group names and a label filled with means descriptions fetched from the
 * server. Callers must hand in data before the view is built, group strings through setData and
 * the week's items through setMeans, because setOnClick reads both lists once during initView. For
 * each item, setOnClick maps its group id to a name and calls getMeans, whose asynchronous
 * callback appends the description to that day's label. The group strings are wrapped in brackets
 * by addBrackets, then turned by setClick into MyClick spans that open MostPowerfulAct for a
 * result, with one request code per day.
 */
package cn.com.ralvalor.app.ui.main.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.ralvalor.app.R;
import cn.com.ralvalor.app.framework.activity.BaseFragment;
import cn.com.ralvalor.app.framework.contant.Constants;
import cn.com.ralvalor.app.framework.network.OnCompleteListener;
import cn.com.ralvalor.app.framework.network.Request;
import cn.com.ralvalor.app.framework.network.RequestMaker;
import cn.com.ralvalor.app.framework.util.StringUtil;
import cn.com.ralvalor.app.ui.home.activity.MostPowerfulAct;
import cn.com.ralvalor.app.ui.home.adapter.SelectedMeansParentAdapter;
import cn.com.ralvalor.app.ui.main.activity.sportstraining.TrainingProgramActivity;
import cn.com.ralvalor.app.ui.manager.UIManager;
import cn.com.ralvalor.app.ui.mine.bean.MeanItem;
import cn.com.ralvalor.app.ui.mine.bean.MyTrainingHistoryBean;
import cn.com.ralvalor.app.ui.mine.parser.GetMeanItemParser;
import cn.com.ralvalor.app.widget.ListViewForScrollView;

import java.util.List;

public class FirstWeekFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Request codes passed to MostPowerfulAct by MyClick, one per day, 1000 plus the day position:
     * Monday (pos 1) is 1001, through Saturday (pos 6), which is 1006.
     */
    public static final int requst_code_monday = 1001;
    public static final int requst_code_tuesday = 1002;
    public static final int requst_code_wednesday = 1003;
    public static final int requst_code_thursday = 1004;
    public static final int requst_code_friday = 1005;
    public static final int requst_code_saturday = 1006;

    @Bind(R.id.monday_sports)
    public TextView mondaySports;
    @Bind(R.id.tuesday_sports)
    public TextView tuesdaySports;
    @Bind(R.id.wednesday_sports)
    public TextView wednesdaySports;
    @Bind(R.id.thursday_sports)
    public TextView thursdaySports;
    @Bind(R.id.friday_sports)
    public TextView fridaySports;
    @Bind(R.id.saturday_sports)
    public TextView saturdaySports;
    @Bind(R.id.sunday_sports)
    TextView sundaySports;
    @Bind(R.id.tv_selected_means_monday)
    public ListViewForScrollView tvSelectedMeansMonday;
    @Bind(R.id.tv_selected_means_tuesday)
    public ListViewForScrollView tvSelectedMeansTuesday;
    @Bind(R.id.tv_selected_means_wednesday)
    public ListViewForScrollView tvSelectedMeansWednesday;
    @Bind(R.id.tv_selected_means_thursday)
    public ListViewForScrollView tvSelectedMeansThursday;
    @Bind(R.id.tv_selected_means_friday)
    public ListViewForScrollView tvSelectedMeansFriday;
    @Bind(R.id.tv_selected_means_saturday)
    public ListViewForScrollView tvSelectedMeansSaturday;
    @Bind(R.id.tv_monday)
    TextView tvMonday;
    @Bind(R.id.tv_tuesday)
    TextView tvTuesday;
    @Bind(R.id.tv_wednesday)
    TextView tvWednesday;
    @Bind(R.id.tv_thursday)
    TextView tvThursday;
    @Bind(R.id.tv_friday)
    TextView tvFriday;
    @Bind(R.id.tv_saturday)
    TextView tvSaturday;

    /**
     * One adapter per day list, adapter1 for Monday through adapter6 for Saturday, created and
     * attached in setOnClick.
     */
    public SelectedMeansParentAdapter adapter1;
    public SelectedMeansParentAdapter adapter2;
    public SelectedMeansParentAdapter adapter3;
    public SelectedMeansParentAdapter adapter4;
    public SelectedMeansParentAdapter adapter5;
    public SelectedMeansParentAdapter adapter6;


    int week;
    String sWeek;
    /**
     * Week items from setMeans. Each carries a day string "1" to "6", a group id and a mean id,
     * and setOnClick sends one request per matching item.
     */
    List<MyTrainingHistoryBean.DataEntity.ItemsEntity> items;
    /**
     * Per-day group strings from setData, index 0 for Monday to 5 for Saturday. setOnClick reads
     * all six indices, so a non-empty list needs at least six entries or get throws.
     */
    List<String>data;

    @Override
    public void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_firstweek_trainingprogram);
    }

    /**
     * Binding must come first, since setOnClick dereferences the bound lists and labels.
     */
    @Override
    public void initView(View view) {
        findviewById(view);
        setOnClick();
    }

    @Override
    public void onNetChanged(boolean isNetConnected, boolean isChange) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_monday:

            case R.id.tv_tuesday:

            case R.id.tv_wednesday:

            case R.id.tv_thursday:

            case R.id.tv_friday:

            case R.id.tv_saturday:

                break;
        }
    }

    public void findviewById(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Runs once per view creation, so items and data must be set before initView. Later calls to
     * setMeans or setData change nothing on screen until the view is rebuilt.
     */
    public void setOnClick() {
        adapter1 = new SelectedMeansParentAdapter(getActivity());
        adapter2 = new SelectedMeansParentAdapter(getActivity());
        adapter3 = new SelectedMeansParentAdapter(getActivity());
        adapter4 = new SelectedMeansParentAdapter(getActivity());
        adapter5 = new SelectedMeansParentAdapter(getActivity());
        adapter6 = new SelectedMeansParentAdapter(getActivity());

        tvSelectedMeansMonday.setAdapter(adapter1);
        tvSelectedMeansTuesday.setAdapter(adapter2);
        tvSelectedMeansWednesday.setAdapter(adapter3);
        tvSelectedMeansThursday.setAdapter(adapter4);
        tvSelectedMeansFriday.setAdapter(adapter5);
        tvSelectedMeansSaturday.setAdapter(adapter6);


        // Labels become visible only when items exist; with items null, the labels stay as laid
        // out and no requests are sent.
        if (items != null) {
            tvMonday.setVisibility(View.VISIBLE);
            tvTuesday.setVisibility(View.VISIBLE);
            tvWednesday.setVisibility(View.VISIBLE);
            tvThursday.setVisibility(View.VISIBLE);
            tvFriday.setVisibility(View.VISIBLE);
            tvSaturday.setVisibility(View.VISIBLE);
            // Days are matched as strings, so an item whose day is outside "1" to "6" sends no
            // request. The mean id becomes a string by concatenation, e.g. 42 becomes "42".
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getDay().equals("1")) {
                    String name = getGroupName(items.get(i).getTpDimensionGroupId());
                    getMeans(1, name, items.get(i).getTpMeanId() + "");
                }
                if (items.get(i).getDay().equals("2")) {
                    String name = getGroupName(items.get(i).getTpDimensionGroupId());
                    getMeans(2, name, items.get(i).getTpMeanId() + "");
                }
                if (items.get(i).getDay().equals("3")) {
                    String name = getGroupName(items.get(i).getTpDimensionGroupId());
                    getMeans(3, name, items.get(i).getTpMeanId() + "");

                }
                if (items.get(i).getDay().equals("4")) {
                    String name = getGroupName(items.get(i).getTpDimensionGroupId());
                    getMeans(4, name, items.get(i).getTpMeanId() + "");
                }
                if (items.get(i).getDay().equals("5")) {
                    String name = getGroupName(items.get(i).getTpDimensionGroupId());
                    getMeans(5, name, items.get(i).getTpMeanId() + "");
                }
                if (items.get(i).getDay().equals("6")) {
                    String name = getGroupName(items.get(i).getTpDimensionGroupId());
                    getMeans(6, name, items.get(i).getTpMeanId() + "");
                }

            }
        }
        // A null or empty data list leaves the six sports lines untouched. Otherwise day n uses
        // index n-1 and position n, and the position later picks the request code.
        if (data != null&&!data.isEmpty()){
            setClick(mondaySports, addBrackets(data.get(0)), 1);
            setClick(tuesdaySports, addBrackets(data.get(1)), 2);
            setClick(wednesdaySports, addBrackets(data.get(2)), 3);
            setClick(thursdaySports, addBrackets(data.get(3)), 4);
            setClick(fridaySports, addBrackets(data.get(4)), 5);
            setClick(saturdaySports, addBrackets(data.get(5)), 6);
        }



    }

    /**
     * Wraps each plus-separated group in brackets: "A" becomes "[A]", "A+B" becomes "[A]+[B]", and
     * "A+B+C" becomes "[A]+[B]+[C]". Null gives an empty string. So does any string whose split
     * has another length, such as four parts, or "A+", where split drops the trailing empty part
     * and leaves one.
     */
    private String addBrackets(String oriStr) {
        String newStr = "";
        if (oriStr == null) {
            newStr = "";
        } else {
            if (!oriStr.contains("+")) {
                newStr = "[" + oriStr + "]";
            } else {
                String[] split = oriStr.split("\\+");
                if (split.length == 2) {
                    newStr = "[" + split[0] + "]+[" + split[1] + "]";
                } else if (split.length == 3) {
                    newStr = "[" + split[0] + "]+[" + split[1] + "]+[" + split[2] + "]";
                }
            }
        }
        return newStr;
    }


    /**
     * Keeps the caller's list reference; only setOnClick reads it.
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    public void setWeek(int week) {
        this.week = week;
    }


    /**
     * The parameter named data is the week's item list, kept as items; sWeek is stored alongside
     * it.
     */
    public void setMeans(List<MyTrainingHistoryBean.DataEntity.ItemsEntity> data, String sWeek) {
        this.items = data;
        this.sWeek = sWeek;
    }


    /**
     * Unbinding after the superclass teardown sets every bound view field to null through the
     * generated binder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Turns a bracketed string from addBrackets into one to three clickable spans. Each span
     * carries its bracketed group text, the id getGroupId finds for the text inside the brackets,
     * and the day position. A null or empty string leaves the view as it is. LinkMovementMethod is
     * what lets the spans receive taps.
     */
    private void setClick(TextView tv, String con, int pos) {
        if (!StringUtil.isNullOrEmpty(con)){
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(con);
            // Single group: one span covers the whole text, and substring(1, length - 1) strips
            // the brackets before the id lookup, e.g. "[A]" gives "A".
            if (!con.contains("+")) {
                spannableStringBuilder.setSpan(new MyClick(con, getGroupId(con.substring(1, con.length() - 1)), pos), 0, con.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String[] split1 = con.split("\\+");
                if (split1.length == 2) {
                    // Span boundaries sit at the plus signs. For "[A]+[B]" of length 7, i is 3, so
                    // the first span covers [0,3) and the second covers [3,7), which includes the
                    // plus.
                    int i = con.indexOf("+");
                    spannableStringBuilder.setSpan(new MyClick(split1[0], getGroupId(split1[0].substring(1, split1[0].length() - 1)), pos), 0, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new MyClick(split1[1], getGroupId(split1[1].substring(1, split1[1].length() - 1)), pos), i, con.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (split1.length == 3) {
                    int i = con.indexOf("+");
                    // With three groups the middle span runs from the first plus to the last:
                    // "[A]+[B]+[C]" gives i=3 and j=7, so the spans are [0,3), [3,7) and [7,11).
                    int j = con.lastIndexOf("+");
                    spannableStringBuilder.setSpan(new MyClick(split1[0], getGroupId(split1[0].substring(1, split1[0].length() - 1)), pos), 0, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new MyClick(split1[1], getGroupId(split1[1].substring(1, split1[1].length() - 1)), pos), i, j, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new MyClick(split1[2], getGroupId(split1[2].substring(1, split1[2].length() - 1)), pos), j, con.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv.setText(spannableStringBuilder);
        }


    }

    /**
     * Maps one of eleven fixed group names to ids 1 to 11 by exact match. Any other name gives 0,
     * including one that still has its brackets. The pairs match getGroupName, so the two methods
     * are inverses over 1 to 11.
     */
    public int getGroupId(String name) {
        int id = 0;
        if (name.equals("最大力量")) {
            id = 1;
        }
        if (name.equals("快速力量")) {
            id = 2;
        }
        if (name.equals("力量耐力")) {
            id = 3;
        }
        if (name.equals("功能性耐力")) {
            id = 4;
        }
        if (name.equals("速度素质")) {
            id = 5;
        }
        if (name.equals("耐力素质")) {
            id = 6;
        }
        if (name.equals("灵敏素质")) {
            id = 7;
        }
        if (name.equals("协调素质")) {
            id = 8;
        }
        if (name.equals("柔韧素质")) {
            id = 9;
        }
        if (name.equals("技术")) {
            id = 10;
        }
        if (name.equals("游戏和球类")) {
            id = 11;
        }
        return id;
    }

    /**
     * Inverse of getGroupId for ids 1 to 11; any other id yields null.
     */
    public String getGroupName(int id) {
        String name = null;
        if (id == 1) {
            name = "最大力量";
        }
        if (id == 2) {
            name = "快速力量";
        }
        if (id == 3) {
            name = "力量耐力";
        }
        if (id == 4) {
            name = "功能性耐力";
        }
        if (id == 5) {
            name = "速度素质";
        }
        if (id == 6) {
            name = "耐力素质";
        }
        if (id == 7) {
            name = "灵敏素质";
        }
        if (id == 8) {
            name = "协调素质";
        }
        if (id == 9) {
            name = "柔韧素质";
        }
        if (id == 10) {
            name = "技术";
        }
        if (id == 11) {
            name = "游戏和球类";
        }


        return name;
    }

    /**
     * Counts plus-separated groups, 1 to 3. A string containing a plus whose split has some other
     * length also counts as 1.
     */
    private int getCount(String con) {
        int num = 1;
        if (!con.contains("+")) {
            num = 1;
        } else {
            String[] split1 = con.split("\\+");
            if (split1.length == 2) {
                num = 2;
            }
            if (split1.length == 3) {
                num = 3;
            }
        }
        return num;
    }

    /**
     * Requests a single mean and, on success, adds its description to the label for day 1 to 6.
     * Responses are asynchronous, so a label's text grows in the order responses arrive, not the
     * order of the items.
     */
    private void getMeans(final int day, final String name, String meanId) {
        Request request = RequestMaker.getInstance().getMeansByMeanIdRequest(meanId);
        getNetWorkDate(request, new GetMeanItemParser(), new OnCompleteListener<MeanItem>(getActivity()) {
            @Override
            public void onSuccessed(MeanItem result, String resultString) {
                // An error code other than OK, or a null payload, leaves the label unchanged.
                if (result.errorCode == Constants.ERROR_CODE_OK && result.getData() != null) {
                    switch (day) {
                        case 1:
                            // Every case follows one pattern. An empty label gets the group name,
                            // a newline, then the description. Otherwise the description is
                            // appended, preceded by the name only if the label does not already
                            // contain it. E.g. two means of one group on Monday give
                            // "name\nD1\nD2".
                            String sMonday = tvMonday.getText().toString().trim();
                            if (!StringUtil.isNullOrEmpty(sMonday)) {
                                StringBuilder sb = new StringBuilder(sMonday);
                                if (!sMonday.contains(name)) {
                                    sb.append("\n" + name + "\n" + result.getData().getDescription());
                                } else {
                                    sb.append("\n" + result.getData().getDescription());
                                }
                                tvMonday.setText(sb.toString());
                            } else {
                                tvMonday.setText(name + "\n" + result.getData().getDescription());
                                return;
                            }
                            break;
                        case 2:
                            String sTuesday = tvTuesday.getText().toString().trim();
                            if (!StringUtil.isNullOrEmpty(sTuesday)) {
                                StringBuilder sb = new StringBuilder(sTuesday);
                                if (!sTuesday.contains(name)) {
                                    sb.append("\n" + name + "\n" + result.getData().getDescription());
                                } else {
                                    sb.append("\n" + result.getData().getDescription());
                                }
                                tvTuesday.setText(sb.toString());
                            } else {
                                tvTuesday.setText(name + "\n" + result.getData().getDescription());
                                return;
                            }
                            break;
                        case 3:
                            String sWednesday = tvWednesday.getText().toString().trim();
                            if (!StringUtil.isNullOrEmpty(sWednesday)) {
                                StringBuilder sb = new StringBuilder(sWednesday);
                                if (!sWednesday.contains(name)) {
                                    sb.append("\n" + name + "\n" + result.getData().getDescription());
                                } else {
                                    sb.append("\n" + result.getData().getDescription());
                                }
                                tvWednesday.setText(sb.toString());
                            } else {
                                tvWednesday.setText(name + "\n" + result.getData().getDescription());
                                return;
                            }
                            break;
                        case 4:
                            String sThursday = tvThursday.getText().toString().trim();
                            if (!StringUtil.isNullOrEmpty(sThursday)) {
                                StringBuilder sb = new StringBuilder(sThursday);
                                if (!sThursday.contains(name)) {
                                    sb.append("\n" + name + "\n" + result.getData().getDescription());
                                } else {
                                    sb.append("\n" + result.getData().getDescription());
                                }
                                tvThursday.setText(sb.toString());
                            } else {
                                tvThursday.setText(name + "\n" + result.getData().getDescription());
                                return;
                            }
                            break;
                        case 5:
                            String sFriday = tvFriday.getText().toString().trim();
                            if (!StringUtil.isNullOrEmpty(sFriday)) {
                                StringBuilder sb = new StringBuilder(sFriday);
                                if (!sFriday.contains(name)) {
                                    sb.append("\n" + name + "\n" + result.getData().getDescription());
                                } else {
                                    sb.append("\n" + result.getData().getDescription());
                                }
                                tvFriday.setText(sb.toString());
                            } else {
                                tvFriday.setText(name + "\n" + result.getData().getDescription());
                                return;
                            }
                            break;
                        case 6:
                            String sSaturday = tvSaturday.getText().toString().trim();
                            if (!StringUtil.isNullOrEmpty(sSaturday)) {
                                StringBuilder sb = new StringBuilder(sSaturday);
                                if (!sSaturday.contains(name)) {
                                    sb.append("\n" + name + "\n" + result.getData().getDescription());
                                } else {
                                    sb.append("\n" + result.getData().getDescription());
                                }
                                tvSaturday.setText(sb.toString());
                            } else {
                                tvSaturday.setText(name + "\n" + result.getData().getDescription());
                                return;
                            }
                            break;


                    }


                }
            }

        });

    }


    /**
     * Clickable span for one group in a day's sports line; name keeps its brackets, id is the
     * group id and pos is the day position 1 to 6.
     */
    class MyClick extends ClickableSpan {
        String name;
        int id;
        int pos;

        public MyClick(String name, int id, int pos) {
            this.name = name;
            this.id = id;
            this.pos = pos;
        }

        /**
         * Opens MostPowerfulAct for a result, passing the bracket-stripped name, id and pos in the
         * bundle under those keys. The day's request code goes with it, e.g. pos 3 sends
         * requst_code_wednesday, 1003.
         */
        @Override
        public void onClick(View widget) {
            // The saved-plan check applies only when the host is TrainingProgramActivity; under
            // any other activity the tap goes on.
            Activity ac = getActivity();
            if (ac instanceof TrainingProgramActivity){
                TrainingProgramActivity tpac = (TrainingProgramActivity) ac;
                if (tpac.hasSaved)return;//已保存训练计划
            }
            String realName = name.substring(1, name.length() - 1);
            // The last two names in getGroupId (ids 10 and 11) open nothing, and a pos outside 1
            // to 6 matches no case, so those taps do nothing.
            if (!realName.equals("技术") && !realName.equals("游戏和球类")) {
                Bundle bundle = new Bundle();
                bundle.putString("name", realName);
                bundle.putInt("id", id);
                bundle.putInt("pos", pos);
                switch (pos) {
                    case 1:
                        UIManager.turnToActForresult(getActivity(), MostPowerfulAct.class, requst_code_monday, bundle);
                        break;
                    case 2:
                        UIManager.turnToActForresult(getActivity(), MostPowerfulAct.class, requst_code_tuesday, bundle);
                        break;
                    case 3:
                        UIManager.turnToActForresult(getActivity(), MostPowerfulAct.class, requst_code_wednesday, bundle);
                        break;
                    case 4:
                        UIManager.turnToActForresult(getActivity(), MostPowerfulAct.class, requst_code_thursday, bundle);
                        break;
                    case 5:
                        UIManager.turnToActForresult(getActivity(), MostPowerfulAct.class, requst_code_friday, bundle);
                        break;
                    case 6:
                        UIManager.turnToActForresult(getActivity(), MostPowerfulAct.class, requst_code_saturday, bundle);
                        break;

                }
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            String realName = name.substring(1, name.length() - 1);
            ds.setColor(getResources().getColor(R.color.red));
        }
    }


}
