/*
 * Gives a course screen's link buttons a listener that carries the product along: action 0 calls
 * bridgeLinkButtonClick and any other code calls bridgeLinkButton2Click, each receiving the
 * activity, the product fixed at construction and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.view.View;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;

/**
 * Forwards a click, together with the product, to the activity handler chosen by the action code.
 */
public final class SingleCourseClickListener implements View.OnClickListener {

    public final int action;
    public final Act_Course_Single_New activity;
    public final Ser_Products_Single product;

    public SingleCourseClickListener(Act_Course_Single_New activity, Ser_Products_Single product, int action) {
        this.action = action;
        this.activity = activity;
        this.product = product;
    }


    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                Act_Course_Single_New.bridgeLinkButtonClick(activity, product, v);
                break;
            default:
                Act_Course_Single_New.bridgeLinkButton2Click(activity, product, v);
                break;
        }
    }
}
