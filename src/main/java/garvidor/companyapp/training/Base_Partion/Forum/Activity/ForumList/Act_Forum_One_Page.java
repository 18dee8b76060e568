/*
 * Shows a single Frg_Forum_First list in a plain frame layout, titled from the intent's title
 * extra and ordered by its orderBy extra, without tabs or a presenter.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Forum.Fragment.Frg_Forum_First;
import garvidor.companyapp.training.R;

public class Act_Forum_One_Page extends AppCompatActivity {

    public TextView titleView;
    private  int orderBy;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    private void _bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(this::handleBackClick);
    }

    private void handleBackClick(View clickedView) {
        Back();
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framlayout);
        _bindViews();
        titleView.setText(getIntent().getStringExtra("title"));

        // Built with empty strings and page type 4; orderBy falls back to 0 when the extra is
        // absent and is set before the transaction commits.
        Frg_Forum_First fragment = new Frg_Forum_First("", "", 4);
        orderBy = getIntent().getIntExtra("orderBy", 0);
        fragment.setOrderBy(orderBy);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_view, fragment).commit();

    }


    /**
     * Delegates to onBackPressed rather than finish, so the normal back handling applies.
     */
    public void Back(){
        this.onBackPressed();
    }


}
