/*
 * Looks up every widget of the main screen's layout by resource id, stores each one in a field of
 * the Act_Main passed in, and wires twelve views to Act_Main's click handlers through debounced
 * listeners. The constructor does all binding in one pass, so it must run on the UI thread after
 * the activity's content view holds these ids. unbind() reverses it: it clears the activity's view
 * fields, detaches every listener and drops the activity reference. The class shares two kinds of
 * state between constructor and unbind(): the target reference and the twelve clickable views kept
 * only so their listeners can be removed.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.TextImageView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.R;

/**
 * Keeps an Unbinder for one Act_Main; unbind() may be called only once, since a second call finds
 * target null and throws.
 */
public class Act_Main_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); being null is how unbind() detects a repeated
   * call.
   */
  private Act_Main target;

  /**
   * Each of these twelve fields holds a view that received a click listener, so unbind() can
   * remove that listener even when the activity has no field for the view, as with the nine
   * "more", search, navbar and new-version views.
   */
  private View rlReyChatView;
  private View ivUserView;
  private View tivHelpView;
  private View tvNewverionView;
  private View tvMoreMytrainView;
  private View tvMoreCategoryView;
  private View tvMoreBlogView;
  private View tvMoreTrainView;
  private View tvMoreShopView;
  private View tvMoreTeachersView;
  private View ivSearchView;
  private View ivNavbarView;

  /**
   * Binds against the whole window, so every id below is searched from the decor view down;
   * calling it before the activity's content view is set makes the first required lookup fail.
   */
  @UiThread
  public Act_Main_ViewBinding(Act_Main target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding follows one pattern per widget: a required lookup by id that throws
   * IllegalStateException naming the quoted field or method when the id is absent, then a cast to
   * the declared type, which throws the same way on a type mismatch.
   */
  @UiThread
  public Act_Main_ViewBinding(final Act_Main target, View source) {
    this.target = target;

    // Reused scratch slot for each view that gets a listener, so one lookup serves both the field
    // cast and the listener.
    View view;
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", NestedScrollView.class);
    // The description names both the field and the click method, so a missing rl_reyChat id
    // reports both as unbound.
    view = Utils.findRequiredView(source, R.id.rl_reyChat, "field 'rl_reyChat' and method 'Rey_Chat'");
    target.rl_reyChat = Utils.castView(view, R.id.rl_reyChat, "field 'rl_reyChat'", RelativeLayout.class);
    // Stored separately from target.rl_reyChat because unbind() nulls the activity's field before
    // it detaches listeners.
    rlReyChatView = view;
    // The debouncing listener drops further clicks that arrive before the main thread resets it
    // after a click, so rapid double taps reach Rey_Chat() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Rey_Chat();
      }
    });
    target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.ll_blog = Utils.findRequiredViewAsType(source, R.id.ll_blog, "field 'll_blog'", LinearLayout.class);
    // The field name and the layout id differ here (viewPager_Slider versus viewpagerTop);
    // renaming either side must keep this pairing.
    target.viewPager_Slider = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewPager_Slider'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.rl_train = Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rl_train'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any widget type under h_line_stories is accepted.
    target.h_line_stories = Utils.findRequiredView(source, R.id.h_line_stories, "field 'h_line_stories'");
    target.rl_blog = Utils.findRequiredViewAsType(source, R.id.rl_blog, "field 'rl_blog'", RelativeLayout.class);
    target.rv_mytrain = Utils.findRequiredViewAsType(source, R.id.rv_mytrain, "field 'rv_mytrain'", RecyclerView.class);
    target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
    target.rv_story = Utils.findRequiredViewAsType(source, R.id.rv_story, "field 'rv_story'", RecyclerView.class);
    target.rv_Ads = Utils.findRequiredViewAsType(source, R.id.rv_Ads, "field 'rv_Ads'", RecyclerView.class);
    target.iv_banner_top = Utils.findRequiredViewAsType(source, R.id.iv_banner_top, "field 'iv_banner_top'", ImageView.class);
    target.rl_best_offers = Utils.findRequiredViewAsType(source, R.id.rl_best_offers, "field 'rl_best_offers'", RelativeLayout.class);
    target.viewpagerOffer = Utils.findRequiredViewAsType(source, R.id.viewpagerOffer, "field 'viewpagerOffer'", ViewPager.class);
    target.fl_slider = Utils.findRequiredViewAsType(source, R.id.fl_slider, "field 'fl_slider'", FrameLayout.class);
    target.rl_category = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.rv_navigation_drawer = Utils.findRequiredViewAsType(source, R.id.rv_navigation_drawer, "field 'rv_navigation_drawer'", RecyclerView.class);
    target.iv_banner_footer = Utils.findRequiredViewAsType(source, R.id.iv_banner_footer, "field 'iv_banner_footer'", ImageView.class);
    target.rl_teachers = Utils.findRequiredViewAsType(source, R.id.rl_teachers, "field 'rl_teachers'", RelativeLayout.class);
    target.rv_teachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rv_teachers'", RecyclerView.class);
    target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.rv_Blog = Utils.findRequiredViewAsType(source, R.id.rv_Blog, "field 'rv_Blog'", RecyclerView.class);
    // The drawer field reads the drawer_layout id and must be an AdvanceDrawerLayout, otherwise
    // the cast throws while binding.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", AdvanceDrawerLayout.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.ll_teachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'll_teachers'", LinearLayout.class);
    target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.ll_special_offer = Utils.findRequiredViewAsType(source, R.id.ll_special_offer, "field 'll_special_offer'", LinearLayout.class);
    target.ll_training = Utils.findRequiredViewAsType(source, R.id.ll_training, "field 'll_training'", LinearLayout.class);
    target.ll_mytraining = Utils.findRequiredViewAsType(source, R.id.ll_mytraining, "field 'll_mytraining'", LinearLayout.class);
    target.ll_story = Utils.findRequiredViewAsType(source, R.id.ll_story, "field 'll_story'", LinearLayout.class);
    target.cl_story = Utils.findRequiredViewAsType(source, R.id.cl_story, "field 'cl_story'", ConstraintLayout.class);
    target.layout_story = Utils.findRequiredViewAsType(source, R.id.layout_story, "field 'layout_story'", RelativeLayout.class);
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    // iv_user is stored on the activity and also forwards taps to clickImg().
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'clickImg'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickImg();
      }
    });
    target.rvBtn = Utils.findRequiredViewAsType(source, R.id.rvBtn, "field 'rvBtn'", RecyclerView.class);
    target.cl_parent_train = Utils.findRequiredViewAsType(source, R.id.cl_parent_train, "field 'cl_parent_train'", ConstraintLayout.class);
    target.cl_parent_specialOffer = Utils.findRequiredViewAsType(source, R.id.cl_parent_specialOffer, "field 'cl_parent_specialOffer'", ConstraintLayout.class);
    target.cl_parent_category = Utils.findRequiredViewAsType(source, R.id.cl_parent_category, "field 'cl_parent_category'", ConstraintLayout.class);
    target.rl_new_verion = Utils.findRequiredViewAsType(source, R.id.rl_new_verion, "field 'rl_new_verion'", RelativeLayout.class);
    // The field and its click method share the name tivHelp; the view must be a TextImageView for
    // the cast to succeed.
    view = Utils.findRequiredView(source, R.id.tivHelp, "field 'tivHelp' and method 'tivHelp'");
    target.tivHelp = Utils.castView(view, R.id.tivHelp, "field 'tivHelp'", TextImageView.class);
    tivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tivHelp();
      }
    });
    // From here on the views only forward clicks; the activity keeps no field for them, so these
    // local fields are their only reference.
    view = Utils.findRequiredView(source, R.id.tv_newverion, "method 'new_version'");
    tvNewverionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.new_version();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_mytrain, "method 'mytrain'");
    tvMoreMytrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mytrain();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_category, "method 'tv_more_category'");
    tvMoreCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_category();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_blog, "method 'tv_more_blog'");
    tvMoreBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_blog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_train, "method 'tv_more_train'");
    tvMoreTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_train();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_shop, "method 'tv_more_shop'");
    tvMoreShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_shop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_teachers, "method 'tv_more_teachers'");
    tvMoreTeachersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_more_teachers();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'ivSearch'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivSearch();
      }
    });
    // Unlike the other handlers, onClickNavigationIcon receives the tapped view, passed through
    // from doClick.
    view = Utils.findRequiredView(source, R.id.iv_navbar, "method 'onClickNavigationIcon'");
    ivNavbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigationIcon(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the activity's fields and listeners stay
   * bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the remaining steps still reach the
    // activity after this instance forgets it.
    Act_Main target = this.target;
    // Guards against a second unbind(), which would otherwise null fields on an activity this
    // binding no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references; code that touches
    // these fields after unbind() gets NullPointerException.
    target.layout_main = null;
    target.sv_Main = null;
    target.rl_reyChat = null;
    target.ll_base = null;
    target.ll_blog = null;
    target.viewPager_Slider = null;
    target.indicator = null;
    target.rl_train = null;
    target.h_line_stories = null;
    target.rl_blog = null;
    target.rv_mytrain = null;
    target.rv_train = null;
    target.rv_story = null;
    target.rv_Ads = null;
    target.iv_banner_top = null;
    target.rl_best_offers = null;
    target.viewpagerOffer = null;
    target.fl_slider = null;
    target.rl_category = null;
    target.rv_category = null;
    target.rv_navigation_drawer = null;
    target.iv_banner_footer = null;
    target.rl_teachers = null;
    target.rv_teachers = null;
    target.rl_shop = null;
    target.rv_shop = null;
    target.rv_tags = null;
    target.rv_Blog = null;
    target.drawer = null;
    target.ll_shop = null;
    target.ll_teachers = null;
    target.ll_category = null;
    target.ll_special_offer = null;
    target.ll_training = null;
    target.ll_mytraining = null;
    target.ll_story = null;
    target.cl_story = null;
    target.layout_story = null;
    target.tv_name_user = null;
    target.iv_user = null;
    target.rvBtn = null;
    target.cl_parent_train = null;
    target.cl_parent_specialOffer = null;
    target.cl_parent_category = null;
    target.rl_new_verion = null;
    target.tivHelp = null;

    // Each clickable view has its listener removed before its reference is dropped, so a late tap
    // cannot call a handler on the unbound activity.
    rlReyChatView.setOnClickListener(null);
    rlReyChatView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    tivHelpView.setOnClickListener(null);
    tivHelpView = null;
    tvNewverionView.setOnClickListener(null);
    tvNewverionView = null;
    tvMoreMytrainView.setOnClickListener(null);
    tvMoreMytrainView = null;
    tvMoreCategoryView.setOnClickListener(null);
    tvMoreCategoryView = null;
    tvMoreBlogView.setOnClickListener(null);
    tvMoreBlogView = null;
    tvMoreTrainView.setOnClickListener(null);
    tvMoreTrainView = null;
    tvMoreShopView.setOnClickListener(null);
    tvMoreShopView = null;
    tvMoreTeachersView.setOnClickListener(null);
    tvMoreTeachersView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivNavbarView.setOnClickListener(null);
    ivNavbarView = null;
  }
}
