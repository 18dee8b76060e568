/*
 * Turns an http link opened in the app into a link type and value for Splash. onCreate reads the
 * launching intent's data URI as text. convertPathToActionTypeAndLink matches it against path
 * fragments in a fixed order, and getLastPartOfUrl supplies the value from the final path segment.
 * The result goes to Splash as the extras type_link and value_link before the activity finishes.
 */
package garvidor.companyapp.training.Base_Partion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

public class Act_Callback_Link_Http extends AppCompatActivity {

    private Context contInst;
    public String typeLink;
    public String valueLink = "";


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);
        _bindViews();
        contInst = this;
        convertPathToActionTypeAndLink(this.getIntent().getData().toString());
    }

    private void _bindViews() {
    }

    private void convertPathToActionTypeAndLink(String url) {
        // contains() is a substring test, so the order matters. forum/categories/ must come before
        // forum/categories to capture a value, and web-app must come before profile so that a
        // web-app URL mentioning profile is left unmapped. With no match, typeLink stays null and
        // valueLink keeps its empty default.
        if (url.contains("training/detail/")) {
            typeLink = "training";
            valueLink = getLastPartOfUrl(url);
        } else if (url.contains("training/course/")) {
            typeLink = "course";
            valueLink = getLastPartOfUrl(url);
        } else if (url.contains("forum/categories/")) {
            typeLink = "forum_category";
            valueLink = getLastPartOfUrl(url);
        } else if (url.contains("forum/categories")) {
            typeLink = "forum_category";
        } else if (url.contains("forum/list/")) {
            typeLink = "forum_list";
            valueLink = getLastPartOfUrl(url);
        } else if (url.contains("forum/single/")) {
            typeLink = "forum";
            valueLink = getLastPartOfUrl(url);
        } else if (url.contains("training/question/")) {
            typeLink = "discuss";
            valueLink = getLastPartOfUrl(url);
        } else if (url.contains("user-experience/list/")) {
            typeLink = "user_result";
            valueLink = getLastPartOfUrl(url);
        } else if (url.contains("finance-reports")) {
            typeLink = "finance";
        } else if (url.contains("web-app")) {
            // web-app links are not mapped to a link type
        } else if (url.contains("profile")) {
            typeLink = "finance_profile";
        }

        //start -- Next Page
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        intent.putExtra("type_link", typeLink);
        intent.putExtra("value_link", valueLink);
        startActivity(intent);
        finish();
    }

    private String getLastPartOfUrl(String url) {
        try {
            String[] words = url.split("[?#]")[0].split("/");
            return words[words.length - 1];
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return "";
    }

}
