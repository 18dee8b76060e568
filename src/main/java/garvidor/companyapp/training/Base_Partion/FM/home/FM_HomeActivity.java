/*
 * Shows a finance summary screen: a line chart of income, cost and benefit over time, two pie
 * charts of category shares, and a list under each pie. A spinner picks a date-range key, and
 * choosing the custom entry opens a date picker activity whose result fills startDate and endDate.
 * getInfo sends the stored token, uuid and that shared range state to the presenter. Results come
 * back through the FM_HomeView methods implemented here. Event bus messages can close the screen
 * or force a refresh, and retry controls call getInfo again.
 */
package garvidor.companyapp.training.Base_Partion.FM.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.FM.home.adapter.Adapter_FM_Transaction;
import garvidor.companyapp.training.Base_Partion.FM.home.chart.MyMarkerView;
import garvidor.companyapp.training.Base_Partion.FM.home.dialog.Fm_DatePickerDialog;
import garvidor.companyapp.training.Base_Partion.FM.models.ObjCost;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmChartLine;
import garvidor.companyapp.training.Base_Partion.FM.models.SerFmChartPie;
import garvidor.companyapp.training.Base_Partion.FM.profile.FM_ProfileActivity;
import garvidor.companyapp.training.Base_Partion.FM.transaction.FM_AddTransactionActivity;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomSpinnerManager;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.OnSpinnerItemSelectedListener;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class FM_HomeActivity extends BaseActivity implements FM_HomeView, OnSpinnerItemSelectedListener {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private FM_HomePresenter fm_HomePresenter;
    private Context context;
    public TextView tvFromTo;
    public Spinner spDate;
    public TextView tv_title;
    public PieChart pieChartIncome;
    public PieChart pieChartCost;
    private SerFmChartLine serFmChartLine;
    private ClsSharedPreference sharedPreference;
    public RelativeLayout rlNoWifi, rlRetry, rlLoading;
    private String startDate = "", endDate = "";
    public Typeface typeface;
    /**
     * Display labels, parallel to dateTypeListData: the spinner position indexes both arrays, so
     * their order and length must stay in step.
     */
    private final String[] dateTypeList = new String[]{"ماه فعلی", "یک ماه اخیر", "شش ماه اخیر", "یکسال اخیر", "تاریخ انتخابی"};
    private final String[] dateTypeListData = new String[]{"current_month", "previous_month", "last_six_month", "last_year", "custom_date"};
    /**
     * Starts as the first key, current_month, until the spinner or the date picker changes it.
     */
    private String dateType = dateTypeListData[0];
    public View ivProfile;
    /**
     * Registered as a field initializer because an activity must register result launchers before
     * it reaches the started state. A cancelled picker or a null result leaves the range unchanged
     * while dateType stays custom_date, which onResume then handles.
     */
    private final ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        startDate = data.getStringExtra("start");
                        endDate = data.getStringExtra("end");
                        tvFromTo.setVisibility(View.VISIBLE);
                        // Both dates go through Global.get_shamsi_date, and its dashes are swapped
                        // for slashes before display.
                        tvFromTo.setText("از : " + Global.get_shamsi_date(startDate).replace("-", "/") + " تا " + Global.get_shamsi_date(endDate).replace("-", "/"));
                        getInfo();
                    }
                }
            });
    public RecyclerView rvCost;
    public RecyclerView rvIncome;
    public LineChart lineChart;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that every view inflated in this activity passes
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fm_home);
        ((Global) getApplication()).getGitHubComponent().inject_fm_home(this);
        // Views are bound first because the lines after it use tv_title, ivProfile and spDate.
        _bindViews();
        context = this;
        tv_title.setText("مدیریت مالی");
        ivProfile.setVisibility(View.VISIBLE);
        sharedPreference = new ClsSharedPreference(context);
        fm_HomePresenter = new FM_HomePresenter(retrofitApiInterface, this);
        typeface = Typeface.createFromAsset(this.getAssets(), Global.font);
        // onCreate sends no request itself; loads come from onSpinnerItemSelected, event bus
        // updates, the retry controls and the date picker result.
        new CustomSpinnerManager(this, this).addSpinner(spDate, spinnerDataFormater(dateTypeList), 1);
    }

    /**
     * Copies the labels one by one into a new list, keeping their order.
     */
    private List<String> spinnerDataFormater(String[] dataNormaList) {
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < dataNormaList.length; i++)
            dataList.add((dataNormaList[i]));
        return dataList;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If custom_date was chosen but no start date arrived (empty, or null from a result
        // without that extra), the spinner goes back to the first entry.
        if (dateType.equals("custom_date") && (startDate == null || startDate.equals(""))) {
            spDate.setSelection(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity itself is torn down.
        fm_HomePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object obj) {
        // Accepts any posted object, but only EventModel instances have an effect; others are
        // ignored.
        if (obj instanceof EventModel) {
            EventModel eventModel = (EventModel) obj;
            if (eventModel.getType() == EventModel.TYPE_MODEL.finish_FM_HomeActivity) {
                // The isFinishing check keeps a repeated finish event from calling finish twice.
                if (!isFinishing())
                    finish();
            } else if (eventModel.getType() == EventModel.TYPE_MODEL.update_FM_HomeActivity)
                getInfo();
        }
    }

    private void _bindViews() {
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlRetry = findViewById(R.id.rlRetry);
        rlLoading = findViewById(R.id.rlLoading);
        lineChart = findViewById(R.id.chart);
        pieChartIncome = findViewById(R.id.pieChartIncome);
        pieChartCost = findViewById(R.id.pieChartCost);
        spDate = findViewById(R.id.spDate);
        rvCost = findViewById(R.id.rvCost);
        rvIncome = findViewById(R.id.rvIncome);
        tvFromTo = findViewById(R.id.tvFromTo);
        tv_title = findViewById(R.id.tv_title);
        ivProfile = findViewById(R.id.ivProfile);
        findViewById(R.id.iv_back).setOnClickListener(view -> iv_back(view));
        findViewById(R.id.tvFromTo).setOnClickListener(view -> tvFromTo(view));
        findViewById(R.id.ivProfile).setOnClickListener(view -> ivProfile(view));
        findViewById(R.id.rlCost).setOnClickListener(view -> rlCost(view));
        findViewById(R.id.rlIncome).setOnClickListener(view -> rlIncome(view));
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> tvAll_tryconnection(view));
        findViewById(R.id.tvRetry).setOnClickListener(view -> tvAll_tryconnection(view));
    }


    public void getInfo() {
        if (Global.NetworkConnection()) {
            // Two separate requests with identical arguments, one for the line chart and one for
            // the pies. Their results arrive independently in getResponse and getResponsePie. When
            // offline, nothing is sent and only the no-wifi panel is shown.
            fm_HomePresenter.getData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), dateType, startDate, endDate, 0);
            fm_HomePresenter.getDataPie(sharedPreference.get_api_token(), sharedPreference.get_uuid(), dateType, startDate, endDate, 0);
        } else rlNoWifi.setVisibility(View.VISIBLE);
    }

    @Override
    public void getResponse(SerFmChartLine serFmChartLine) {
        // Kept so onServerFailure can tell whether a line chart has already loaded.
        this.serFmChartLine = serFmChartLine;
        // A null flag counts as complete; only an explicit false opens the profile screen, closes
        // this one and skips drawing.
        if (serFmChartLine.getProfile_is_complete() != null) {
            if (!serFmChartLine.getProfile_is_complete()) {
                startActivity(new Intent(context, FM_ProfileActivity.class));
                onBackPressed();
                return;
            }
        }
        setChart(serFmChartLine);
    }

    /**
     * Each series becomes a list of entries whose x is the list index and whose y is the parsed
     * string. For example, income ["1200","0"] gives (0,1200) and (1,0). A non-numeric string
     * makes Float.parseFloat throw NumberFormatException.
     */
    public void setChart(SerFmChartLine serFmChartLine) {

        ArrayList<Entry> values = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        ArrayList<Entry> values3 = new ArrayList<>();

        List<String> xAxis = serFmChartLine.getChart_data().getX();
        List<String> yAxisIncome = serFmChartLine.getChart_data().getObjAxisY().getIncome();
        List<String> yAxisCost = serFmChartLine.getChart_data().getObjAxisY().getCost();
        List<String> yAxisBenefit = serFmChartLine.getChart_data().getObjAxisY().getBenefit();


        for (int i = 0; i < yAxisIncome.size(); i++) {
            values.add(new Entry(i, Float.parseFloat(yAxisIncome.get(i))));
        }

        for (int i = 0; i < yAxisCost.size(); i++) {
            values2.add(new Entry(i, Float.parseFloat(yAxisCost.get(i))));
        }

        for (int i = 0; i < yAxisBenefit.size(); i++) {
            values3.add(new Entry(i, Float.parseFloat(yAxisBenefit.get(i))));
        }

        // With no x labels, the income set gets a single (0,0) point.
        if (xAxis.size() == 0)
            values.add(new Entry(0, 0));

        // The sets are added as benefit in blue, income in teal and cost in red. The same colors
        // must be kept wherever the series are explained to the user.
        LineData data = new LineData(getSetData(values3, Color.parseColor("#0962CA")),
                getSetData(values, Color.parseColor("#09CAA7")),
                getSetData(values2, Color.parseColor("#E01E12")));

        lineChart.setData(data);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setDrawGridLinesBehindData(false);
        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getAxisRight().setDrawLabels(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setNoDataTextTypeface(typeface);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setTypeface(typeface);
        yAxis.setDrawAxisLine(false);
        yAxis.enableGridDashedLine(5f, 5f, 0f);

        XAxis xAxis1 = lineChart.getXAxis();
        // At most six labels. setLabelCount with force true spreads them evenly, so with more than
        // six points some labels are skipped.
        int count = Math.min(xAxis.size(), 6);
        lineChart.setExtraOffsets(0, 0, 20, 0);
        xAxis1.setLabelCount(count, true);
        xAxis1.setCenterAxisLabels(false);
        xAxis1.setTypeface(typeface);
        // Maps an axis position back to its label by truncating it to an index, so 2.0 shows
        // xAxis.get(2). A position with no label, for example past the end of the list, shows the
        // raw number instead.
        xAxis1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                try {
                    return xAxis.get((int) value);

                } catch (Exception e) {
                    return "" + value;
                }
            }
        });

        // add a custom ValueFormatter to the y-axis labels
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

                // Large values are shortened with a suffix. 2500000 gives "2.5 م" and 3000 gives
                // "3 ه". Values under 1000 are truncated, so 999.9 gives "999". Negative values
                // also fall into the last branch, so -5000 gives "-5000".
                if (value >= 1000000) {
                    float f = value / 1000000;
                    long l = (long) f;
                    if (f == l)
                        return String.format("%d", l) + " م";
                    else return String.format("%s", f) + " م";
                } else if (value >= 1000) {
                    float f = value / 1000;
                    long l = (long) f;
                    if (f == l)
                        return String.format("%d", l) + " ه";
                    else return String.format("%s", f) + " ه";
                } else {
                    return (int) value + "";
                }
            }
        });

        // Runs a two-second ease-in-out animation on both axes.
        Easing.EasingFunction easingFunction = Easing.EaseInOutQuad;
        lineChart.animateX(2000, easingFunction);
        lineChart.animateXY(2000, 2000, easingFunction);
        lineChart.animateY(2000, easingFunction);


        // The marker receives the x labels so it can show the label for a touched point.
        MyMarkerView mv = new MyMarkerView(this, R.layout.layout_fm_marker_view,xAxis);
        lineChart.setMarker(mv);

        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.getLegend().setEnabled(false);

        lineChart.invalidate();
    }

    /**
     * Every set gets the same label. That is harmless here because the legend is disabled. Sets
     * are drawn as smooth cubic curves, with no point circles or value text.
     */
    private ILineDataSet getSetData(List<Entry> values, int color) {
        LineDataSet lineDataSet = new LineDataSet(values, "سود");
        lineDataSet.setColor(color);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setLineWidth(2);
        return lineDataSet;
    }

    @Override
    public void getResponsePie(SerFmChartPie serFmChartPie) {
        List<ObjCost> _ObjIncome = serFmChartPie.getChart_data().getIncome();
        // An empty list gets a single placeholder slice at 100 percent, so the pie draws a full
        // circle and the list shows one row saying there is no income. The placeholder is added to
        // the list taken from the response.
        if (_ObjIncome.size() == 0) {
            ObjCost objCost = new ObjCost();
            objCost.setPercentage("100");
            objCost.setCategory_title("درآمدی وجود ندارد");
            _ObjIncome.add(objCost);
        }

        // The same color array goes to the pie and to its list, so row colors match slice colors.
        pieChart(pieChartIncome, _ObjIncome, ObjCost.COST_COLORS);
        setRvPieChart(rvIncome, _ObjIncome, ObjCost.COST_COLORS);


        List<ObjCost> _ObjCost = serFmChartPie.getChart_data().getCost();
        if (_ObjCost.size() == 0) {
            ObjCost objCost = new ObjCost();
            objCost.setPercentage("100");
            objCost.setCategory_title("هزینه ای وجود ندارد");
            _ObjCost.add(objCost);
        }
        pieChart(pieChartCost, _ObjCost, ObjCost.INCOME_COLORS);
        setRvPieChart(rvCost, _ObjCost, ObjCost.INCOME_COLORS);

    }

    /**
     * Each item's percentage string becomes the slice value, with its category title as the label.
     * Because setUsePercentValues is on, the chart recomputes the shares from these values. The
     * formatter then truncates them, so slices worth 60.6 and 39.4 show "60%" and "39%".
     */
    private void pieChart(PieChart pieChart, List<ObjCost> _ObjCost, int[] colors) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < _ObjCost.size(); i++) {
            entries.add(new PieEntry(Float.parseFloat(_ObjCost.get(i).getPercentage()), _ObjCost.get(i).getCategory_title()));
        }

        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setColors(colors);
        pieDataSet.setValueTextColor(Color.WHITE);
        pieDataSet.setValueTextSize(10f);
        pieDataSet.setValueTypeface(typeface);
        pieDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return ((int) value) + "%";
            }
        });
        PieData data = new PieData(pieDataSet);
        pieChart.setData(data);
        // A zero hole radius, with the hole disabled, draws a solid pie instead of a ring.
        pieChart.setHoleRadius(0);
        pieChart.setDrawHoleEnabled(false);
        pieChart.getDescription().setEnabled(false);
        data.setValueTypeface(typeface);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawEntryLabels(false);
        pieChart.getLegend().setEnabled(false);

        Easing.EasingFunction easingFunction = Easing.EaseInOutQuad;
        pieChart.animateX(2000, easingFunction);
        pieChart.animateXY(2000, 2000, easingFunction);
        pieChart.animateY(2000, easingFunction);
        pieChart.invalidate();
    }

    /**
     * Builds a new adapter on every call, replacing the previous one. Despite the parameter name,
     * it is used for both the income and the cost list.
     */
    private void setRvPieChart(RecyclerView rvIncome, List<ObjCost> items, int[] colors) {
        Adapter_FM_Transaction adapter_pie = new Adapter_FM_Transaction(context, colors);
        adapter_pie.setData(items);
        rvIncome.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvIncome.setAdapter(adapter_pie);
    }


    @Override
    public void onSpinnerItemSelected(String text, int position, int id) {
        // The position selects the API key. The custom entry opens the picker instead of fetching,
        // and the date label stays hidden until a picker result shows it again.
        dateType = dateTypeListData[position];
        tvFromTo.setVisibility(View.GONE);
        if (dateType.equals("custom_date"))
            tvFromTo(null);
        else getInfo();

    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void removeWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(ResponseBody response) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Ser_Submit_Payment>() {
            }.getType();
            Ser_Submit_Payment errorResponse = gson.fromJson(Objects.requireNonNull(response).charStream(), type);
            Toast.makeText(context, "" + errorResponse.getMessage(), Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        if (serFmChartLine == null)
            rlRetry.setVisibility(View.VISIBLE);
    }


    public void iv_back(View view) {
        onBackPressed();
    }


    /**
     * Forces dateType to custom_date even when the label is tapped directly. The current range is
     * passed as extras. The view argument is unused, and onSpinnerItemSelected calls this with
     * null.
     */
    public void tvFromTo(View view) {
        dateType = "custom_date";
        Intent intent = new Intent(context, Fm_DatePickerDialog.class);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        someActivityResultLauncher.launch(intent);
    }

    public void ivProfile(View view) {
        startActivity(new Intent(context, FM_ProfileActivity.class));
    }

    public void rlCost(View view) {
        // Opens the transaction screen with a "type" extra of "cost"; rlIncome passes "income"
        // instead.
        Intent intent = new Intent(context, FM_AddTransactionActivity.class);
        intent.putExtra("type", "cost");
        startActivity(intent);
    }

    public void rlIncome(View view) {
        Intent intent = new Intent(context, FM_AddTransactionActivity.class);
        intent.putExtra("type", "income");
        startActivity(intent);
    }

    /**
     * Both retry controls are bound to this handler in _bindViews.
     */
    public void tvAll_tryconnection(View view) {
        getInfo();
    }


}
