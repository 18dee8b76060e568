/*
 * Shows a course's files in a RecyclerView and turns taps on them into purchase, download,
 * playback or link actions. getItemViewType picks one of five row layouts from the file type, the
 * price code, the login state and whether a local copy of the declared size exists;
 * onBindViewHolder then fills that row and wires its clicks. Most clicks pass a login and
 * price-code gate and reach insertFile, which shows the buy dialog, asks the host for a free file,
 * queues a download in the local database, or opens the complete file by type. Server paths are
 * AES-decrypted into tokens that locate local files and database rows, and decrypted PDF copies
 * are written by the inner AsyncTask, which shares filePath, fileTitle and saveMode with the
 * adapter. The host must call setData and setListener before the list is shown, since binding and
 * clicks use the list, models, formatter, database adapter and activity those calls set.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerServiceSokhtejet;

public class Adapter_List_File_New extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Items shown, held by reference from setData and returned as is by getData. setStatus,
     * insertFile, deleteConfirm and the bind code write status changes into these objects, so the
     * host sees them through its own list.
     */
    private List<Obj_Data> listinfo;
    /**
     * Host callback given at construction: insertFile calls reqFreeFile for a price-"0" item whose
     * file is not on disk yet, and the PDF reader sheet calls reqWatchPdf when a viewing option is
     * tapped.
     */
    public final IFreeFileService freeFileService;
    /**
     * Layout codes returned by getItemViewType and matched in onCreateViewHolder. Any code not
     * matched there falls to the paid-or-free layout, so a new code needs a branch in both
     * methods.
     */
    private final int VIEWTYPE_BUY = 0;
    private final int VIEWTYPE_LOCK = 1;
    private final int VIEWTYPE_PAYED_OR_FREE = 2;
    private final int VIEWTYPE_DOWNLOADED = 3;
    private final int VIEWTYPE_FILE_LINK = 5;
    /**
     * Used as a Context and, through casts in setListener and insertFile, as an Activity, so the
     * adapter must be built with an activity.
     */
    private Context context;
    /**
     * Train and course models from setData. Their titles, uuids and image paths go into database
     * rows and player intents, and the course price also takes part in the gating when
     * Active_price is false.
     */
    private Obj_Model model_train, model_course;
    private ProgressDialog mProgressDialog;
    private Number_Formater_Aln number_formater_aln;
    private Adapter_Carets adapter_carets;
    private List<Obj_Carets> carets;
    /**
     * Opened and closed around each access. It is created in setListener, not in the constructor,
     * so no database step can run before that call.
     */
    private DbAdapter dbAdapter;
    private String id_current_play_file = "";
    /**
     * Single slot for the visible custom dialog. showdialog, showdialogBuy, showdialog_delete and
     * dialog_stopservice each replace it, and every confirm or cancel handler dismisses whatever
     * it holds when clicked.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Server config entries loaded once by setConfigs. Binding reads entries 0, 2, 3 and 23 by
     * position and compares their type and status, so it needs a non-null list of at least 24
     * entries.
     */
    private List<Obj_Configs> configs;
    private Activity act_inst;
    /**
     * Selects between two gates in the click handlers. When true, only the row's price code is
     * checked. When false, the course model's price is also read for the -1 and -3 cases, and the
     * gate may start the host's Payment.
     */
    private boolean Active_price;
    /**
     * When false, the favourite icon is hidden on downloaded and link rows.
     */
    private boolean Active_fenteTro;
    /**
     * File type stored by dialog_stopservice and read by stopServiceConfirm after the user
     * confirms: 1 opens the video player, 3 the PDF sheet and 0 the picture viewer.
     */
    public int actionType;
    /**
     * Set by getPath as a side effect, 6 for an HLS path and 1 for the online path, and sent to
     * the video player as its type extra. getPath must therefore run before the intent reads it.
     */
    public int pathType = 0;
    /**
     * Holds whichever bottom sheet was opened last, payment or PDF reader; onPostExecute dismisses
     * it after a copy to Downloads succeeds.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private OnclickListener listener;
    private ClsSharedPreference sharedPreference;
    /**
     * Inputs of DownloadFileAsync, set before each run. filePath is the decrypted token used to
     * find the encrypted source, fileTitle names the copy in Downloads, and saveMode 0 writes the
     * private reader file while any other value writes to Downloads.
     */
    public String filePath;
    public String fileTitle;
    /**
     * Holder that insertFile passes to reqFreeFile. Each paid-or-free bind overwrites it, so it is
     * the last bound row until a click handler stores the clicked row's holder just before calling
     * insertFile.
     */
    private ViewHolderPayedOrFree holderPayedOrFree;
    /**
     * The copy task last started. Each start point cancels it before creating a new one, and
     * cancel_asyntask lets the host stop it.
     */
    public DownloadFileAsync asyncTask;
    public int saveMode;
    /** The row whose buy dialog was shown last; the pay sheet pays for it. */
    public int payPosition;

    /**
     * Chooses a row layout per item. A type-4 file is always a link row. A logged-in user with
     * price code -2 or 0 gets DOWNLOADED when the status is 2 or the local file matches the
     * declared size, and PAYED_OR_FREE otherwise. Everyone else gets LOCK for -1, -3 and -5 or
     * when config entry 2 has type 3 and status 0, PAYED_OR_FREE for 0 and -2, and BUY for any
     * other price. Example: price "0" while logged out gives PAYED_OR_FREE, and "12000" gives BUY
     * whether or not the user is logged in.
     */
    @Override
    public int getItemViewType(int position) {
        if (listinfo.get(position).getFile().getType() == 4) {
            return VIEWTYPE_FILE_LINK;
        } else {
            // && binds tighter than ||, so this reads as "logged in and price -2" or "logged in
            // and price 0". The strings are compared exactly, so "00" does not count as 0.
            if (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2") || sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0")) {
                String name = "";

                try {
                    // The path is decrypted and the disk checked on every call, each time
                    // RecyclerView asks for a view type. A decryption error is only logged, and
                    // the lookup runs with name unchanged.
                    name = decrypte_link(listinfo.get(position).getFile().getPath());

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }

                // The local file is found from the token through Global's file provider, filed
                // under the item's type. The result may be null, which the check below allows for.
                File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(name), listinfo.get(position).getFile().getType());
                // Status 2 alone is enough. Otherwise the file must exist with exactly the
                // declared byte count, so a partial download of 3,000 of 5,000 bytes stays
                // PAYED_OR_FREE. A size string that does not parse as a long throws
                // NumberFormatException here.
                if (listinfo.get(position).getStatus() == 2 || (file != null && file.exists() && file.length() == Long.parseLong(listinfo.get(position).getFile().getSize()))) {
                    return VIEWTYPE_DOWNLOADED;

                } else {
                    return VIEWTYPE_PAYED_OR_FREE;
                }
            } else if (!listinfo.get(position).getPrice().equals("-1") && !listinfo.get(position).getPrice().equals("-3") && !listinfo.get(position).getPrice().equals("-5") && !(configs.get(2).getType() == 3 && configs.get(2).getStatus() == 0)) {
                // This branch is reached by logged-out users for any price, and by logged-in users
                // for any price other than -2 and 0. The LOCK codes were excluded just above, so
                // only 0 and -2 count as owned or free here, and every other price is something to
                // buy.
                if (!listinfo.get(position).getPrice().equals("0") && !listinfo.get(position).getPrice().equals("-2")) {
                    return VIEWTYPE_BUY;
                } else {
                    return VIEWTYPE_PAYED_OR_FREE;
                }

            } else {
                return VIEWTYPE_LOCK;
            }
        }


    }

    /**
     * Stores the flags and the host service and loads configs at once. The list, the models, the
     * formatter, the database adapter and the activity only arrive later, through setData and
     * setListener.
     */
    public Adapter_List_File_New(Context context, boolean Active_price, boolean Active_fenteTro, final IFreeFileService freeFileService) {

        this.context = context;
        sharedPreference = new ClsSharedPreference(context);
        this.Active_price = Active_price;
        this.Active_fenteTro = Active_fenteTro;
        this.freeFileService = freeFileService;
        setConfigs();
    }

    /**
     * Replaces the list and both models without notifying RecyclerView, so the caller must trigger
     * a refresh.
     */
    public void setData(List<Obj_Data> list_info, String titleFile, final Obj_Model model_train, final Obj_Model model_course) {

        this.listinfo = list_info;
        this.model_train = model_train;
        this.model_course = model_course;
    }

    public void setId_current_play_file(String id_curent_play_file) {
        this.id_current_play_file = id_curent_play_file;

    }

    /**
     * Besides the listener, creates the number formatter and the database adapter and casts the
     * context to Activity. BUY rows, every database step and loginClick depend on these, and a
     * context that is not an Activity throws ClassCastException here.
     */
    public void setListener(OnclickListener listener) {

        this.listener = listener;

        number_formater_aln = new Number_Formater_Aln();
        dbAdapter = new DbAdapter(context);
        act_inst = (Activity) context;
    }

    /**
     * Returns the live list, not a copy, so the caller sees the status changes this adapter makes.
     */
    public List<Obj_Data> getData() {
        return listinfo;
    }

    /**
     * Inflates the layout matching the view type. The final else covers VIEWTYPE_PAYED_OR_FREE and
     * any other value.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE_BUY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_buy, parent, false);

            return new ViewHolderBuy(view);
        } else if (viewType == VIEWTYPE_DOWNLOADED) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_downloaded, parent, false);

            return new ViewHolderDownloaded(view);
        } else if (viewType == VIEWTYPE_LOCK) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_lock, parent, false);

            return new ViewHolderLock(view);
        } else if (viewType == VIEWTYPE_FILE_LINK) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_link, parent, false);

            return new ViewHolderLink(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_payed_and_free, parent, false);

            return new ViewHolderPayedOrFree(view);
        }


    }

    /**
     * Fills the holder according to its class and wires its clicks. Each handler captures the
     * bound position, so the list must not be reordered without a refresh; every mutation in this
     * adapter calls notifyDataSetChanged, which rebinds all rows. Each layout repeats the type
     * label, tag strip, thumbnail sizing and loading, then adds its own status display and
     * actions.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolderBuy) {

            final ViewHolderBuy viewHolderBuy = (ViewHolderBuy) holder;
            // The raw price string goes through Number_Formater_Aln's money format, then its
            // digits pass through replaceEngToArb, and a currency word is appended.
            viewHolderBuy.priceText.setText(number_formater_aln.replaceEngToArb(number_formater_aln.GetMoneyFormat(listinfo.get(position).getPrice())) + " تومان");

            // Type 1 is labelled video, 2 voice and 0 image. Every other type, including the PDF
            // type 3, gets the PDF label and colour.
            if (listinfo.get(position).getFile().getType() == 1) {
                viewHolderBuy.typeText.setText(R.string.video_type);
                viewHolderBuy.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                viewHolderBuy.typeText.setText(R.string.voice);
                viewHolderBuy.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                viewHolderBuy.typeText.setText(R.string.image);
                viewHolderBuy.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else {
                viewHolderBuy.typeText.setText(R.string.pdf);
                viewHolderBuy.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }
            // The tag strip and the divider beside it are shown only when the item has at least
            // one tag.
            if (listinfo.get(position).getTags().size() > 0) {
                viewHolderBuy.tagList.setVisibility(View.VISIBLE);
                viewHolderBuy.middleView.setVisibility(View.VISIBLE);
            } else {
                viewHolderBuy.tagList.setVisibility(View.GONE);
                viewHolderBuy.middleView.setVisibility(View.GONE);
            }


            // A fresh tag adapter and list are made on every bind and kept in shared fields, so
            // those fields always hold the tags of the row bound last. Each strip keeps its own
            // adapter through setAdapter.
            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            viewHolderBuy.tagList.setHasFixedSize(true);
            viewHolderBuy.tagList.setNestedScrollingEnabled(true);
            // One-span horizontal grid from Global's RTL grid manager, so the tags scroll sideways
            // in a single line.
            viewHolderBuy.tagList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int j = 0; j < listinfo.get(position).getTags().size(); j++) {
                carets.add(listinfo.get(position).getTags().get(j));
            }
            adapter_carets.setData(carets);
            viewHolderBuy.tagList.setAdapter(adapter_carets);

            // The thumbnail box is a third of Global.getSizeScreen wide and a quarter of it tall,
            // by integer division: 1080 gives 360 by 270.
            ViewGroup.LayoutParams params = viewHolderBuy.thumbnail.getLayoutParams();
            params.width = Global.getSizeScreen(context) / 3;
            params.height = Global.getSizeScreen(context) / 4;
            viewHolderBuy.thumbnail.setLayoutParams(params);

            // thumbnail of the file, loaded from the file server
            RequestManager manager = Glide.with(context);
            StringBuilder builder = new StringBuilder().append(sharedPreference.get_file_url());
            // The URL is the stored file-server base plus the item's image path. Glide shows a
            // placeholder, rounds the corners by 20 pixels, skips the fade, and caches both the
            // source and the transformed image on disk.
            manager.load(builder.append(listinfo.get(position).getImagePath()).toString())
                            .placeholder(R.drawable.ic_placholder).dontAnimate().transform(new RoundedCorners(20)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderBuy.thumbnail);

            // Selecting the title view is what lets a marquee-ellipsized TextView scroll.
            viewHolderBuy.titleText.setSelected(true);
            viewHolderBuy.titleText.setText(listinfo.get(position).getTitle());
            viewHolderBuy.timeText.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            // The declared size string is parsed as a byte count and formatted by
            // Global.getFileSize; a non-numeric size throws during bind.
            viewHolderBuy.timeText.setText(" حجم:" + Global.getFileSize(Long.parseLong(listinfo.get(position).getFile().getSize())));


            // Buy-button gate, written inline with the same checks as purchaseClick. With
            // Active_price true, a BUY row passes every check, since its price is none of the
            // codes tested, and insertFile then shows the buy dialog.
            viewHolderBuy.buyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sharedPreference.isLoggedIn()) {
                        if (Active_price) {
                            if (listinfo.get(position).getPrice().equals("-1")) {
                                Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                            } else if (listinfo.get(position).getPrice().equals("-3")) {
                                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                            } else if (listinfo.get(position).getPrice().equals("-5")) {
                                Toast.makeText(context, listinfo.get(position).getLimit_access_message(), Toast.LENGTH_SHORT).show();
                            } else {

                                insertFile(listinfo, position);
                            }


                        } else {
                            // With Active_price false, price -1 depends on the course. When the
                            // course price is not -1, the host's Payment flow starts after the
                            // message; otherwise only the message shows.
                            if (listinfo.get(position).getPrice().equals("-1")) {
                                if (!model_course.getPrice().equals("-1")) {
                                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                    listener.Payment(Active_price);
                                } else {
                                    Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                                }
                            } else if (model_course.getPrice().equals("-3")) {
                                // This -3 check reads the course model's price, not the row's,
                                // unlike the Active_price branch.
                                Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                            } else if (listinfo.get(position).getPrice().equals("-5")) {
                                Toast.makeText(context, listinfo.get(position).getLimit_access_message(), Toast.LENGTH_SHORT).show();
                            } else {

                                insertFile(listinfo, position);
                            }

                        }

                    } else {
                        // A logged-out user gets the login dialog instead of any action.
                        showdialog();
                    }
                }
            });


            // Tapping the row body opens the payment sheet through paymentClick, which checks
            // login only, not the price codes.
            viewHolderBuy.itemLayout.setOnClickListener(v -> paymentClick(position, v));


            // Runs after the tag visibility is set above, so config entry 0 with type 1 and status
            // 0 hides the tag strip even for tagged items.
            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {

                viewHolderBuy.tagList.setVisibility(View.GONE);
                viewHolderBuy.middleView.setVisibility(View.GONE);
            }


        } else if (holder instanceof ViewHolderPayedOrFree) {
            final ViewHolderPayedOrFree viewHolderPayed = (ViewHolderPayedOrFree) holder;
            // Stored so insertFile can pass a holder to reqFreeFile. Binding several rows leaves
            // the last one here until a click replaces it.
            holderPayedOrFree = viewHolderPayed;

            // Percent -1 hides the progress block. Any other value is shown with a percent sign
            // and set on the bar: 40 shows "40%" and a bar at 40.
            if (listinfo.get(position).getPercent() == -1) {
                viewHolderPayed.presentLayout.setVisibility(View.GONE);
            } else {
                viewHolderPayed.presentLayout.setVisibility(View.VISIBLE);
                viewHolderPayed.presentText.setText(listinfo.get(position).getPercent() + "%");
                viewHolderPayed.progressBar.setProgress(listinfo.get(position).getPercent());
            }

            // Price 0 shows the free label and -2 clears the text; any other price leaves the text
            // as it was.
            if (listinfo.get(position).getPrice().equals("0")) {
                viewHolderPayed.priceText.setText("رایگان");
            } else if (listinfo.get(position).getPrice().equals("-2")) {
                viewHolderPayed.priceText.setText("");
            }


            if (listinfo.get(position).getFile().getType() == 1) {
                viewHolderPayed.typeText.setText(R.string.video_type);
                viewHolderPayed.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                viewHolderPayed.typeText.setText(R.string.voice);
                viewHolderPayed.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                viewHolderPayed.typeText.setText(R.string.image);
                viewHolderPayed.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else {
                viewHolderPayed.typeText.setText(R.string.pdf);
                viewHolderPayed.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }

            if (listinfo.get(position).getTags().size() > 0) {
                viewHolderPayed.tagList.setVisibility(View.VISIBLE);
                viewHolderPayed.middleView.setVisibility(View.VISIBLE);
            } else {
                viewHolderPayed.tagList.setVisibility(View.GONE);
                viewHolderPayed.middleView.setVisibility(View.GONE);
            }


            // Online play is offered only for video, type 1, and only when config entry 23 is not
            // type 24 with status 0.
            if ((configs.get(23).getType() == 24 && configs.get(23).getStatus() == 0) || listinfo.get(position).getFile().getType() != 1) {
                viewHolderPayed.onlineLayout.setVisibility(View.GONE);
            } else {
                viewHolderPayed.onlineLayout.setVisibility(View.VISIBLE);
            }


            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            viewHolderPayed.tagList.setHasFixedSize(true);
            viewHolderPayed.tagList.setNestedScrollingEnabled(true);
            viewHolderPayed.tagList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int j = 0; j < listinfo.get(position).getTags().size(); j++) {
                carets.add(listinfo.get(position).getTags().get(j));
            }
            adapter_carets.setData(carets);
            viewHolderPayed.tagList.setAdapter(adapter_carets);

            ViewGroup.LayoutParams params = viewHolderPayed.thumbnail.getLayoutParams();
            params.width = Global.getSizeScreen(context) / 3;
            params.height = Global.getSizeScreen(context) / 4;
            viewHolderPayed.thumbnail.setLayoutParams(params);

            RequestManager manager = Glide.with(context);
            StringBuilder builder = new StringBuilder().append(sharedPreference.get_file_url());
            manager.load(builder.append(listinfo.get(position).getImagePath()).toString())
                            .placeholder(R.drawable.ic_placholder).dontAnimate().transform(new RoundedCorners(20)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderPayed.thumbnail);


            viewHolderPayed.titleText.setSelected(true);
            viewHolderPayed.titleText.setText(listinfo.get(position).getTitle());
            viewHolderPayed.timeText.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            viewHolderPayed.timeText.setText(" حجم:" + Global.getFileSize(Long.parseLong(listinfo.get(position).getFile().getSize())));
            // setStatusDownload sets the download button's text, icon and colours for prices -2
            // and 0, and leaves the button untouched for any other price.
            setStatusDownload(position, viewHolderPayed);

            // The online label streams the file. The row body and the download button both go
            // through the gate that ends in insertFile, and each stores this holder first.
            viewHolderPayed.onlineText.setOnClickListener(v -> playOnlineClick(position, v));
            viewHolderPayed.itemLayout.setOnClickListener(v -> purchaseClickFree(position, holder, v));
            viewHolderPayed.tv_download.setOnClickListener(v -> purchaseClickPayedAlt(position, holder, v));

            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {

                viewHolderPayed.tagList.setVisibility(View.GONE);
                viewHolderPayed.middleView.setVisibility(View.GONE);
            }


        } else if (holder instanceof ViewHolderDownloaded) {
            final ViewHolderDownloaded viewHolderDownloaded = (ViewHolderDownloaded) holder;
            // Same percent rule as the paid-or-free row: -1 hides the block.
            if (listinfo.get(position).getPercent() == -1) {
                viewHolderDownloaded.presentLayout.setVisibility(View.GONE);
            } else {
                viewHolderDownloaded.presentLayout.setVisibility(View.VISIBLE);
                viewHolderDownloaded.presentText.setText(listinfo.get(position).getPercent() + "%");
                viewHolderDownloaded.progressBar.setProgress(listinfo.get(position).getPercent());
            }

            // Bookmark 1 shows the red heart; every other value shows the gray one.
            if (listinfo.get(position).getBookmark() == 1) {
                viewHolderDownloaded.favIcon.setImageResource(R.drawable.ic_fav_red_24dp);
            } else {
                viewHolderDownloaded.favIcon.setImageResource(R.drawable.ic_fav_gray_24dp);
            }

            if (listinfo.get(position).getTags().size() > 0) {
                viewHolderDownloaded.tagList.setVisibility(View.VISIBLE);
                viewHolderDownloaded.middleView.setVisibility(View.VISIBLE);
            } else {
                viewHolderDownloaded.tagList.setVisibility(View.GONE);
                viewHolderDownloaded.middleView.setVisibility(View.GONE);
            }

            // Same online rule as the paid-or-free row: video only, unless config entry 23 is type
            // 24 with status 0.
            if ((configs.get(23).getType() == 24 && configs.get(23).getStatus() == 0) || listinfo.get(position).getFile().getType() != 1) {
                viewHolderDownloaded.onlineLayout.setVisibility(View.GONE);
            } else {
                viewHolderDownloaded.onlineLayout.setVisibility(View.VISIBLE);
            }

            if (listinfo.get(position).getFile().getType() == 1) {
                viewHolderDownloaded.typeText.setText(R.string.video_type);
                viewHolderDownloaded.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                viewHolderDownloaded.typeText.setText(R.string.voice);
                viewHolderDownloaded.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                viewHolderDownloaded.typeText.setText(R.string.image);
                viewHolderDownloaded.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else {
                viewHolderDownloaded.typeText.setText(R.string.pdf);
                viewHolderDownloaded.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }


            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            viewHolderDownloaded.tagList.setHasFixedSize(true);
            viewHolderDownloaded.tagList.setNestedScrollingEnabled(true);
            viewHolderDownloaded.tagList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int j = 0; j < listinfo.get(position).getTags().size(); j++) {
                carets.add(listinfo.get(position).getTags().get(j));
            }
            adapter_carets.setData(carets);
            viewHolderDownloaded.tagList.setAdapter(adapter_carets);


            ViewGroup.LayoutParams params = viewHolderDownloaded.thumbnail.getLayoutParams();
            params.width = Global.getSizeScreen(context) / 3;
            params.height = Global.getSizeScreen(context) / 4;
            viewHolderDownloaded.thumbnail.setLayoutParams(params);

            RequestManager manager = Glide.with(context);
            StringBuilder builder = new StringBuilder().append(sharedPreference.get_file_url());
            manager.load(builder.append(listinfo.get(position).getImagePath()).toString())
                            .placeholder(R.drawable.ic_placholder).dontAnimate().transform(new RoundedCorners(20)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderDownloaded.thumbnail);


            viewHolderDownloaded.titleText.setSelected(true);
            viewHolderDownloaded.titleText.setText(listinfo.get(position).getTitle());

            // Sets the action button from the item status. The block below then sets timeText,
            // which the button method does not touch.
            setStatusDownload(position, viewHolderDownloaded);

            // For a logged-in user on a -2 or 0 item, status 2 or a complete local file does three
            // things: it makes sure the database has a row for the token, marks the item status 2,
            // and shows the downloaded label in bold. Logged-out users and other prices get the
            // size line instead.
            if (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2") || sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0")) {

                String name = "";

                try {
                    name = decrypte_link(listinfo.get(position).getFile().getPath());

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }

                File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(name), listinfo.get(position).getFile().getType());
                if (listinfo.get(position).getStatus() == 2 || (file != null && file.exists() && file.length() == Long.parseLong(listinfo.get(position).getFile().getSize()))) {
                    dbAdapter.open();
                    // A result of 0 is taken to mean no row holds this token, so the insert below
                    // runs only then. Each database access has its own open and close.
                    int id_file = dbAdapter.getIdFileMediaByLink(name);
                    dbAdapter.close();
                    if (id_file == 0) {
                        dbAdapter.open();
                        Obj_File file1 = new Obj_File();
                        file1.setName(listinfo.get(position).getTitle());
                        file1.setStatus(2);
                        file1.setToken(name);
                        file1.setImg(listinfo.get(position).getImagePath());
                        file1.setName_course(model_course.get_title());
                        file1.setName_train(model_train.get_title());
                        file1.setId_course(model_course.get_uuid());
                        file1.setSize(listinfo.get(position).getFile().getSize());
                        file1.setTime(listinfo.get(position).getFile().getTime());
                        file1.setType(listinfo.get(position).getFile().getType());
                        file1.setId(listinfo.get(position).getUuid());
                        file1.setId_train(model_train.get_uuid());
                        file1.setImg_train(model_train.get_image_path());
                        file1.setSort(listinfo.get(position).getSort());
                        file1.setCourse_img(model_course.get_image_path());
                        file1.setImg(listinfo.get(position).getImagePath());
                        file1.setUser_id(sharedPreference.get_uuid());
                        // Only prices 0 and -2 reach this block, so the stored value is 0 or -2.
                        file1.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                        dbAdapter.INSERT_Files(file1);
                        dbAdapter.close();
                        // The list item is marked too, so later status checks treat it as
                        // downloaded without the disk test.
                        listinfo.get(position).setStatus(2);
                    }

                    viewHolderDownloaded.timeText.setText("دانلود شده");
                    // The bundled font is loaded from assets on every bind of such a row.
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/isn.ttf");
                    viewHolderDownloaded.timeText.setTypeface(typeface, Typeface.BOLD);
                    viewHolderDownloaded.timeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    viewHolderDownloaded.timeText.setTextColor(context.getResources().getColor(R.color.blue_34bedb));


                }


            } else {
                // Shown for logged-out users and for any price other than -2 and 0.
                viewHolderDownloaded.timeText.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
                viewHolderDownloaded.timeText.setText(" حجم:" + Global.getFileSize(Long.parseLong(listinfo.get(position).getFile().getSize())));
            }


            // The online label streams the file. The row body and the download label use the gate
            // without the -5 check, which leads to insertFile.
            viewHolderDownloaded.onlineText.setOnClickListener(v -> playOnlineClickAlt(position, v));
            viewHolderDownloaded.itemLayout.setOnClickListener(v -> purchaseClickBuyAlt(position, v));
            viewHolderDownloaded.downloadText.setOnClickListener(v -> purchaseClickDownloaded(position, v));


            // Hidden unless the favourite flag was set at construction; the click listener is
            // still attached.
            if (!Active_fenteTro) {
                viewHolderDownloaded.favIcon.setVisibility(View.GONE);
            }

            // The host does the favourite work, given the list, the position and this row's icon
            // and spinner.
            viewHolderDownloaded.favIcon.setOnClickListener(v -> favClickDownloaded(position, viewHolderDownloaded, v));

            // Deleting first stops the player service if it is running, then asks the user to
            // confirm.
            viewHolderDownloaded.deleteIcon.setOnClickListener(v -> deleteClick(position, v));


            // Config entry 3 with type 4 and status 0 hides the favourite block. Because of the
            // else-if, the config-0 tag rule is then not applied to this row.
            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0) {
                viewHolderDownloaded.favLayout.setVisibility(View.GONE);

            } else if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {

                viewHolderDownloaded.tagList.setVisibility(View.GONE);
                viewHolderDownloaded.middleView.setVisibility(View.GONE);
            }

        } else if (holder instanceof ViewHolderLock) {
            ViewHolderLock viewHolderLock = (ViewHolderLock) holder;

            // Price -5 hides the price and the action label; the label text is still set further
            // down.
            if (listinfo.get(position).getPrice().equals("-5")) {
                viewHolderLock.priceText.setVisibility(View.GONE);
                viewHolderLock.downloadText.setVisibility(View.GONE);
            }

            if (listinfo.get(position).getFile().getType() == 1) {
                viewHolderLock.typeText.setText(R.string.video_type);
                viewHolderLock.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                viewHolderLock.typeText.setText(R.string.voice);
                viewHolderLock.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                viewHolderLock.typeText.setText(R.string.image);
                viewHolderLock.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else {
                viewHolderLock.typeText.setText(R.string.pdf);
                viewHolderLock.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }

            // The price is hidden on every locked row, whatever its code.
            viewHolderLock.priceText.setVisibility(View.GONE);

            if (listinfo.get(position).getTags().size() > 0) {
                viewHolderLock.tagList.setVisibility(View.VISIBLE);
                viewHolderLock.middleView.setVisibility(View.VISIBLE);
            } else {
                viewHolderLock.tagList.setVisibility(View.GONE);
                viewHolderLock.middleView.setVisibility(View.GONE);
            }


            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            viewHolderLock.tagList.setHasFixedSize(true);
            viewHolderLock.tagList.setNestedScrollingEnabled(true);
            viewHolderLock.tagList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int j = 0; j < listinfo.get(position).getTags().size(); j++) {
                carets.add(listinfo.get(position).getTags().get(j));
            }
            adapter_carets.setData(carets);
            viewHolderLock.tagList.setAdapter(adapter_carets);
            ViewGroup.LayoutParams params = viewHolderLock.thumbnail.getLayoutParams();
            params.width = Global.getSizeScreen(context) / 3;
            params.height = Global.getSizeScreen(context) / 4;
            viewHolderLock.thumbnail.setLayoutParams(params);

            RequestManager manager = Glide.with(context);
            StringBuilder builder = new StringBuilder().append(sharedPreference.get_file_url());
            manager.load(builder.append(listinfo.get(position).getImagePath()).toString())
                            .placeholder(R.drawable.ic_placholder).dontAnimate().transform(new RoundedCorners(20)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderLock.thumbnail);


            viewHolderLock.titleText.setSelected(true);
            viewHolderLock.titleText.setText(listinfo.get(position).getTitle());
            viewHolderLock.timeText.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            viewHolderLock.timeText.setText(" حجم:" + Global.getFileSize(Long.parseLong(listinfo.get(position).getFile().getSize())));
            // Every locked row gets the not-purchasable label, which the line just below replaces
            // with the time-limited label for -5.
            viewHolderLock.downloadText.setText("غیر قابل خرید");

            if (listinfo.get(position).getPrice().equals("-5")) {
                viewHolderLock.downloadText.setText("زمان\u200cدار");
            }


            // Both the row body and the label use the full gate with the -5 message. A LOCK row's
            // price is -1, -3 or -5 unless config entry 2 caused the lock, and only that case can
            // reach insertFile.
            viewHolderLock.itemLayout.setOnClickListener(v -> purchaseClick(position, v));

            viewHolderLock.downloadText.setOnClickListener(v -> purchaseClickBuy(position, v));

            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {

                viewHolderLock.tagList.setVisibility(View.GONE);
                viewHolderLock.middleView.setVisibility(View.GONE);
            }


        } else if (holder instanceof ViewHolderLink) {
            final ViewHolderLink viewHolderlink = (ViewHolderLink) holder;

            // Same percent rule as the other rows: -1 hides the block.
            if (listinfo.get(position).getPercent() == -1) {
                viewHolderlink.presentLayout.setVisibility(View.GONE);
            } else {
                viewHolderlink.presentLayout.setVisibility(View.VISIBLE);
                viewHolderlink.presentText.setText(listinfo.get(position).getPercent() + "%");
                viewHolderlink.progressBar.setProgress(listinfo.get(position).getPercent());
            }

            if (listinfo.get(position).getBookmark() == 1) {
                viewHolderlink.favIcon.setImageResource(R.drawable.ic_fav_red_24dp);
            } else {
                viewHolderlink.favIcon.setImageResource(R.drawable.ic_fav_gray_24dp);
            }

            if (listinfo.get(position).getTags().size() > 0) {
                viewHolderlink.tagList.setVisibility(View.VISIBLE);
                viewHolderlink.middleView.setVisibility(View.VISIBLE);
            } else {
                viewHolderlink.tagList.setVisibility(View.GONE);
                viewHolderlink.middleView.setVisibility(View.GONE);
            }

            // Downloadable 0 hides the save button; any other value shows it.
            if (listinfo.get(position).getFile().getDownloadable() == 0) {
                viewHolderlink.saveLayout.setVisibility(View.GONE);
            } else {
                viewHolderlink.saveLayout.setVisibility(View.VISIBLE);
            }
            // Link rows offer online play for both video and voice, while the paid-or-free and
            // downloaded rows allow video only.
            if ((configs.get(23).getType() == 24 && configs.get(23).getStatus() == 0) || (listinfo.get(position).getFile().getType() != 1 && listinfo.get(position).getFile().getType() != 2)) {
                viewHolderlink.onlineLayout.setVisibility(View.GONE);
            } else {
                viewHolderlink.onlineLayout.setVisibility(View.VISIBLE);
            }


            // Link rows also have a label for type 4, the link type that sends every such item to
            // this layout.
            if (listinfo.get(position).getFile().getType() == 1) {
                viewHolderlink.typeText.setText(R.string.video_type);
                viewHolderlink.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_video_file));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                viewHolderlink.typeText.setText(R.string.voice);
                viewHolderlink.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_voice_file));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                viewHolderlink.typeText.setText(R.string.image);
                viewHolderlink.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_image_file));
            } else if (listinfo.get(position).getFile().getType() == 4) {
                viewHolderlink.typeText.setText(R.string.link);
                viewHolderlink.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_link_file));
            } else {
                viewHolderlink.typeText.setText(R.string.pdf);
                viewHolderlink.typeText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pdf_file));
            }


            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            viewHolderlink.tagList.setHasFixedSize(true);
            viewHolderlink.tagList.setNestedScrollingEnabled(true);
            viewHolderlink.tagList.setLayoutManager(new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int j = 0; j < listinfo.get(position).getTags().size(); j++) {
                carets.add(listinfo.get(position).getTags().get(j));
            }
            adapter_carets.setData(carets);
            viewHolderlink.tagList.setAdapter(adapter_carets);


            ViewGroup.LayoutParams params = viewHolderlink.thumbnail.getLayoutParams();
            params.width = Global.getSizeScreen(context) / 3;
            params.height = Global.getSizeScreen(context) / 4;
            viewHolderlink.thumbnail.setLayoutParams(params);

            RequestManager manager = Glide.with(context);
            StringBuilder builder = new StringBuilder().append(sharedPreference.get_file_url());
            manager.load(builder.append(listinfo.get(position).getImagePath()).toString())
                            .placeholder(R.drawable.ic_placholder).dontAnimate().transform(new RoundedCorners(20)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolderlink.thumbnail);


            viewHolderlink.titleText.setSelected(true);
            viewHolderlink.titleText.setText(listinfo.get(position).getTitle());
            // The description goes through RichText and is set only when it is not null.
            viewHolderlink.descriptionText.setTextColor(context.getResources().getColor(R.color.gray_b0b0b0));
            if (listinfo.get(position).getDescription() != null) {
                viewHolderlink.descriptionText.setRichText(listinfo.get(position).getDescription(), context);
            }

            // The save button copies the decrypted file to Downloads through downloadClick.
            viewHolderlink.saveLayout.setOnClickListener(v -> downloadClick(position, v));

            // The row body and the description both open the link through the gate without the -5
            // check.
            viewHolderlink.itemLayout.setOnClickListener(v -> openLinkClick(position, v));

            viewHolderlink.descriptionText.setOnClickListener(v -> openLinkClickAlt(position, v));


            // Same favourite rules as the downloaded row, including the config-3 and config-0
            // handling further down.
            if (!Active_fenteTro) {
                viewHolderlink.favIcon.setVisibility(View.GONE);
            }

            viewHolderlink.favIcon.setOnClickListener(v -> favClickLink(position, viewHolderlink, v));


            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0) {
                viewHolderlink.favLayout.setVisibility(View.GONE);

            } else if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {

                viewHolderlink.tagList.setVisibility(View.GONE);
                viewHolderlink.middleView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Sets the paid-or-free row's button from the item status, for prices -2 and 0 only. Status 3
     * shows downloading, 1 stopped and 0 queued. Status 2 or a complete local file shows play or
     * view and makes sure a database row exists. Any other status, such as the -1 set after a
     * delete, offers a download.
     */
    public void setStatusDownload(final int position, final ViewHolderPayedOrFree downloadStatus) {

        if (listinfo.get(position).getPrice().equals("-2") || listinfo.get(position).getPrice().equals("0")) {


            String name = "";

            try {
                name = decrypte_link(listinfo.get(position).getFile().getPath());

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }

            // The file is located before the status checks, but status 3 is tested first, so a
            // downloading item shows as downloading even when a full copy exists. Next, status 2
            // is enough without the disk; otherwise the length must equal the declared size, as
            // with 5,000 of 5,000 bytes.
            File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(name), listinfo.get(position).getFile().getType());
            if (listinfo.get(position).getStatus() == 3) {
                downloadStatus.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file_new, 0);
                downloadStatus.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));
                downloadStatus.tv_download.setText("در حال دانلود");
            } else if (listinfo.get(position).getStatus() == 2 || (file.exists() && file.length() == Long.parseLong(listinfo.get(position).getFile().getSize()))) {


                dbAdapter.open();
                int id_file = dbAdapter.getIdFileMediaByLink(name);
                dbAdapter.close();
                // A row is inserted only when none holds this token, and it is inserted with
                // status 2, so a file found on disk gets a database entry the first time it is
                // shown.
                if (id_file == 0) {
                    dbAdapter.open();
                    Obj_File file1 = new Obj_File();
                    file1.setName(listinfo.get(position).getTitle());
                    file1.setStatus(2);
                    file1.setToken(name);
                    file1.setImg(listinfo.get(position).getImagePath());
                    file1.setName_course(model_course.get_title());
                    file1.setName_train(model_train.get_title());
                    file1.setId_course(model_course.get_uuid());
                    file1.setSize(listinfo.get(position).getFile().getSize());
                    file1.setTime(listinfo.get(position).getFile().getTime());
                    file1.setType(listinfo.get(position).getFile().getType());
                    file1.setId(listinfo.get(position).getUuid());
                    file1.setId_train(model_train.get_uuid());
                    file1.setUser_id(sharedPreference.get_uuid());
                    file1.setImg_train(model_train.get_image_path());
                    file1.setSort(listinfo.get(position).getSort());
                    file1.setCourse_img(model_course.get_image_path());
                    file1.setImg(listinfo.get(position).getImagePath());
                    file1.setCourse_img(model_course.get_image_path());
                    file1.setDescription(listinfo.get(position).getDescription());
                    file1.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                    dbAdapter.INSERT_Files(file1);
                    dbAdapter.close();
                    listinfo.get(position).setStatus(2);
                }


                // Types 3 and 0 are viewed and every other type is played; only the play state
                // also turns the text white.
                if (listinfo.get(position).getFile().getType() != 3 && listinfo.get(position).getFile().getType() != 0) {
                    downloadStatus.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_online, 0);
                    downloadStatus.tv_download.setText("پخش فایل");
                    downloadStatus.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));
                    downloadStatus.tv_download.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    downloadStatus.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_view_white_new, 0);
                    downloadStatus.tv_download.setText("نمایش فایل");
                    downloadStatus.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));
                }
            } else if (listinfo.get(position).getStatus() == 1) {
                downloadStatus.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_gray_new));
                downloadStatus.tv_download.setText("متوقف شده");
                downloadStatus.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pause_white_new, 0);
            } else if (listinfo.get(position).getStatus() == 0) {
                downloadStatus.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));

                downloadStatus.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file_new, 0);
                downloadStatus.tv_download.setText("صف دانلود");
            } else {
                downloadStatus.tv_download.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_green_new));

                downloadStatus.tv_download.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_download_file, 0);
                downloadStatus.tv_download.setText("دانلود فایل");

            }
        }
    }

    /**
     * Same rules as the paid-or-free overload, applied to downloadText. The blue background is set
     * once, after the play-or-view choice.
     */
    public void setStatusDownload(final int position, final ViewHolderDownloaded downloadStatus) {

        if (listinfo.get(position).getPrice().equals("-2") || listinfo.get(position).getPrice().equals("0")) {


            String name = "";

            try {
                name = decrypte_link(listinfo.get(position).getFile().getPath());

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }

            File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(name), listinfo.get(position).getFile().getType());
            if (listinfo.get(position).getStatus() == 3) {
                downloadStatus.downloadText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file_new, 0);
                downloadStatus.downloadText.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));
                downloadStatus.downloadText.setText("در حال دانلود");
            } else if (listinfo.get(position).getStatus() == 2 || (file.exists() && file.length() == Long.parseLong(listinfo.get(position).getFile().getSize()))) {


                dbAdapter.open();
                int id_file = dbAdapter.getIdFileMediaByLink(name);
                dbAdapter.close();
                if (id_file == 0) {
                    dbAdapter.open();
                    Obj_File file1 = new Obj_File();
                    file1.setName(listinfo.get(position).getTitle());
                    file1.setStatus(2);
                    file1.setToken(name);
                    file1.setImg(listinfo.get(position).getImagePath());
                    file1.setName_course(model_course.get_title());
                    file1.setName_train(model_train.get_title());
                    file1.setId_course(model_course.get_uuid());
                    file1.setSize(listinfo.get(position).getFile().getSize());
                    file1.setTime(listinfo.get(position).getFile().getTime());
                    file1.setType(listinfo.get(position).getFile().getType());
                    file1.setId(listinfo.get(position).getUuid());
                    file1.setId_train(model_train.get_uuid());
                    file1.setUser_id(sharedPreference.get_uuid());
                    file1.setImg_train(model_train.get_image_path());
                    file1.setSort(listinfo.get(position).getSort());
                    file1.setCourse_img(model_course.get_image_path());
                    file1.setImg(listinfo.get(position).getImagePath());
                    file1.setCourse_img(model_course.get_image_path());
                    file1.setDescription(listinfo.get(position).getDescription());
                    file1.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                    dbAdapter.INSERT_Files(file1);
                    dbAdapter.close();
                    listinfo.get(position).setStatus(2);
                }


                if (listinfo.get(position).getFile().getType() != 3 && listinfo.get(position).getFile().getType() != 0) {
                    downloadStatus.downloadText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_online, 0);
                    downloadStatus.downloadText.setText("پخش فایل");
                } else {
                    downloadStatus.downloadText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_view_white_new, 0);
                    downloadStatus.downloadText.setText("نمایش فایل");
                }
                downloadStatus.downloadText.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_blue_new));

            } else if (listinfo.get(position).getStatus() == 1) {
                downloadStatus.downloadText.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_gray_new));
                downloadStatus.downloadText.setText("متوقف شده");
                downloadStatus.downloadText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pause_white_new, 0);
            } else if (listinfo.get(position).getStatus() == 0) {
                downloadStatus.downloadText.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_yellow_new));

                downloadStatus.downloadText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wait_file_new, 0);
                downloadStatus.downloadText.setText("صف دانلود");
            } else {
                downloadStatus.downloadText.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_green_new));

                downloadStatus.downloadText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_download_file, 0);
                downloadStatus.downloadText.setText("دانلود فایل");

            }
        }
    }


    /**
     * Central action for a row. Prices 0 and -2 mean the user may have the file: if the local copy
     * is missing or short, a 0 item is requested from the host, and a -2 item is queued and the
     * download list opens. If the copy is complete, a database row is made when absent and the
     * file opens, through play_file_whenservicerun when the player service runs and play_file
     * otherwise. Any other price shows the buy dialog.
     */
    public void insertFile(final List<Obj_Data> listinfo, int position) {
        if (listinfo.get(position).getPrice().equals("0") || listinfo.get(position).getPrice().equals("-2")) {


            String name = "";

            try {
                // A decryption error is logged and name keeps its previous value; the lookup and
                // the calls below still run.
                name = decrypte_link(listinfo.get(position).getFile().getPath());

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }

            File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(name), listinfo.get(position).getFile().getType());
            // A null result, a missing file or a length different from the declared size all count
            // as not downloaded, so 4,999 of 5,000 bytes triggers the request again.
            if (file == null || !file.exists() || file.length() != Long.parseLong(listinfo.get(position).getFile().getSize())) {
                if (listinfo.get(position).getPrice().equals("0")) {
                    // The holder passed is whatever holderPayedOrFree holds at this moment, which
                    // is why the paid-or-free click handlers store the clicked holder first.
                    freeFileService.reqFreeFile(listinfo.get(position).getUuid(), name, position, holderPayedOrFree);
                    ((Activity) context).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                } else {
                    // setStatus records the item as queued and refreshes the list before the
                    // download list activity opens with the item's uuid as id_file.
                    setStatus(position, name);
                    notifyDataSetChanged();
                    Intent intent = new Intent(context, Act_ListDownload.class);
                    intent.putExtra("id_file", listinfo.get(position).getUuid());
                    context.startActivity(intent);
                }
            } else {

                dbAdapter.open();
                int id_file = dbAdapter.getIdFileMediaByLink(name);
                dbAdapter.close();

                if (id_file == 0) {
                    dbAdapter.open();
                    Obj_File file1 = new Obj_File();
                    file1.setName(listinfo.get(position).getTitle());
                    file1.setStatus(2);
                    file1.setToken(name);
                    file1.setImg(listinfo.get(position).getImagePath());
                    file1.setName_course(model_course.get_title());
                    file1.setName_train(model_train.get_title());
                    file1.setId_course(model_course.get_uuid());
                    file1.setSize(listinfo.get(position).getFile().getSize());
                    file1.setTime(listinfo.get(position).getFile().getTime());
                    file1.setType(listinfo.get(position).getFile().getType());
                    file1.setId(listinfo.get(position).getUuid());
                    file1.setSort(listinfo.get(position).getSort());
                    file1.setId_train(model_train.get_uuid());
                    file1.setUser_id(sharedPreference.get_uuid());

                    file1.setImg_train(model_train.get_image_path());
                    file1.setCourse_img(model_course.get_image_path());

                    file1.setImg(listinfo.get(position).getImagePath());
                    file1.setDescription(listinfo.get(position).getDescription());
                    file1.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                    dbAdapter.INSERT_Files(file1);
                    dbAdapter.close();
                    listinfo.get(position).setStatus(2);
                    // Refreshes after marking status 2, so the row is rebound in its downloaded
                    // state.
                    notifyDataSetChanged();
                }

                // With the player service running, audio is re-initialised on it and video first
                // asks whether to stop it; PDF and image open the same way either way.
                if (isMyServiceRunning(PlayerServiceSokhtejet.class)) {
                    play_file_whenservicerun(position, name);

                } else {
                    play_file(position, name);

                }
            }


        } else {
            payPosition = position;
            // The confirm button calls the host's Payment with Active_price.
            showdialogBuy();
        }
    }


    /**
     * Opens the picture viewer with a one-item URL list holding the token, plus the title, the
     * download flag and the row position.
     */
    private void intentToPic(String image, int position) {
        List<String> list = new ArrayList<>();
        list.add(image);
        Intent intent = new Intent(context, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", list.size());
        intent.putExtra("img_position", position);
        intent.putExtra("file_name", listinfo.get(position).getTitle());
        intent.putExtra("token", image);
        intent.putExtra("downloadable", listinfo.get(position).getFile().getDownloadable());
        intent.putStringArrayListExtra("img_url", (ArrayList<String>) list);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * Turns an encrypted server path into its plain token. It Base64-decodes the path, decrypts it
     * with AES in CBC mode with PKCS5 padding, using the key from Global.key_token and a fixed IV,
     * trims trailing bytes and decodes the result as UTF-8. Every crypto failure is thrown; each
     * caller in this adapter catches it, logs it and carries on.
     */
    public String decrypte_link(String namefileencrypte) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {


        byte[] encrypte = namefileencrypte.getBytes();

        // The key is the platform-default byte encoding of Global.key_token. AES accepts only 16,
        // 24 or 32 bytes; any other length makes init throw InvalidKeyException.
        byte[] encodeKey = Global.key_token.getBytes();

        // CBC needs a 16-byte IV, which this constant string supplies.
        IvParameterSpec ivSpec = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(encodeKey, "AES");

        // The transformation must match the encryption of the stored path, or doFinal throws
        // BadPaddingException on the padding check.
        Cipher ci = Cipher.getInstance("AES/CBC/PKCS5Padding");
        ci.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

        // Decoding the Base64 text yields the ciphertext, whose length must be a multiple of 16
        // bytes, or doFinal throws IllegalBlockSizeException.
        byte[] out = ci.doFinal(Base64.decode(encrypte, Base64.DEFAULT));
        // drop as many bytes from the end as there are zero bytes in the output
        if (out.length > 0) {
            int i = out.length - 1;
            int count = 0;
            while (i >= 0) {
                if (out[i] == 0) {
                    count++;
                }
                i--;
            }
            // Example: 20 output bytes with 2 zeros anywhere among them keep the first 18. The
            // count can never exceed the length, so an all-zero output becomes empty rather than a
            // negative-sized array.
            if (count > 0) {
                byte[] cb = new byte[out.length - count];
                System.arraycopy(out, 0, cb, 0, cb.length);
                out = cb;
            }
        }
        // The charset is named explicitly, which is why UnsupportedEncodingException is declared.
        return new String(out, "UTF-8");

    }


    /**
     * Prefers a non-null, non-empty HLS path and falls back to the online path otherwise,
     * recording which one was chosen in pathType.
     */
    private String getPath(int position) {
        String path = "";
        if (listinfo.get(position).getFile().getHls_path() != null && !listinfo.get(position).getFile().getHls_path().equals("")) {

            path = listinfo.get(position).getFile().getHls_path();
            pathType = 6;
        } else {
            path = listinfo.get(position).getFile().getOnline_path();
            pathType = 1;
        }
        return path;
    }


    /**
     * Keeps the token, download flag and title for DownloadFileAsync, then opens the reader sheet
     * for the item's uuid. saveMode comes from the file's downloadable flag here, so a flag of 0
     * hides the save option.
     */
    private void show_pdffile(String url, List<Obj_Data> list_info, int position) {


        filePath = url;
        saveMode = list_info.get(position).getFile().getDownloadable();
        fileTitle = list_info.get(position).getTitle();
        showDialogPdfReader(list_info.get(position).getUuid());
    }

    /**
     * Runs on confirm. It dismisses the dialog and sends the stop action to the player service if
     * it is running. It then opens the media picked by actionType, with the name and position
     * captured by the dialog; values other than 1, 3 and 0 only stop the service.
     */
    private void stopServiceConfirm(String name, int position, View view) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerServiceSokhtejet.class)) {
            Intent intent2 = new Intent(context, PlayerServiceSokhtejet.class);
            intent2.setAction("garvidor.company.training.component.action.stopservicep");
            context.startService(intent2);

        }
        if (actionType == 1) {
            // The video player receives the same course metadata as play_file sends, with
            // favourites shown.
            Intent intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", name);
            intent.putExtra("name_course", model_course.get_title());
            intent.putExtra("name_train", model_train.get_title());
            intent.putExtra("name_file", listinfo.get(position).getTitle());
            intent.putExtra("id_file", listinfo.get(position).getUuid());
            intent.putExtra("id_train", model_train.get_uuid());
            intent.putExtra("id_course", model_course.get_uuid());
            intent.putExtra("train_img", model_train.get_image_path());
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("img_file", listinfo.get(position).getImagePath());
            intent.putExtra("downloadable", listinfo.get(position).getFile().getDownloadable());
            intent.putExtra("watermarkable", listinfo.get(position).getFile().getWatermarkable());
            intent.putExtra("favVisibility", true);
            context.startActivity(intent);
        } else if (actionType == 3) {
            show_pdffile(name, listinfo, position);
        } else if (actionType == 0) {
            intentToPic(name, position);

        }
    }

    /**
     * Cancel keeps playback running and opens nothing.
     */
    private void stopServiceDismiss(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Asks before stopping audio. The confirm lambda captures name and position, while the type
     * goes through the actionType field.
     */
    private void dialog_stopservice(int position, int actionType, String name) {
        this.actionType = actionType;
        Dialog_CustomeInst = new Dialog_Custom(context, v -> stopServiceConfirm(name, position, v), v -> stopServiceDismiss(v));

        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();

    }

    /**
     * Full gate, used by the lock row body. A logged-out user gets login. With Active_price, -1,
     * -3 and -5 each show a message and anything else reaches insertFile. Without it, -1 may start
     * the host's Payment, a course price of -3 blocks, and -5 shows the item's limit message.
     * Example: price "0" with Active_price reaches insertFile, which requests or opens the free
     * file.
     */
    private void purchaseClick(int position, View view) {
        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(position).getPrice().equals("-5")) {
                    Toast.makeText(context, listinfo.get(position).getLimit_access_message(), Toast.LENGTH_SHORT).show();
                } else {

                    insertFile(listinfo, position);
                }


            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (!model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price);
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    }
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(position).getPrice().equals("-5")) {
                    Toast.makeText(context, listinfo.get(position).getLimit_access_message(), Toast.LENGTH_SHORT).show();
                } else {

                    insertFile(listinfo, position);
                }

            }

        } else {
            showdialog();
        }
    }

    /**
     * The service is stopped before the confirm dialog, so playback ends even if the delete is
     * then cancelled.
     */
    private void deleteClick(int position, View view) {


        if (isMyServiceRunning(PlayerServiceSokhtejet.class)) {
            Intent intent2 = new Intent(context, PlayerServiceSokhtejet.class);
            intent2.setAction("garvidor.company.training.component.action.stopservicep");
            context.startService(intent2);

        }

        showdialog_delete(position, listinfo.get(position).getUuid());
    }

    /**
     * Starts login and finishes the hosting activity, which needs act_inst from setListener.
     */
    private void loginClick(final View view) {
        Dialog_CustomeInst.dismiss();

        Intent intent = new Intent(context, Act_Login.class);
        context.startActivity(intent);
        act_inst.finish();

    }

    /**
     * Cancel leaves both the file and its database row in place.
     */
    private void dismissDelete(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Passes the list, the position and the row's heart icon and spinner to the host, which does
     * the favourite work.
     */
    private void favClickDownloaded(int position, ViewHolderDownloaded viewHolder, View view) {

        listener.set_clicked_fav(position, listinfo, viewHolder.favIcon, viewHolder.favProgress);
    }

    private void favClickLink(int position, ViewHolderLink viewHolder, View view) {
        listener.set_clicked_fav(position, listinfo, viewHolder.favIcon, viewHolder.favProgress);
    }

    /**
     * Same gate as purchaseClick, including the -5 message; wired to the lock row's label.
     */
    private void purchaseClickBuy(int position, View view) {
        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(position).getPrice().equals("-5")) {
                    Toast.makeText(context, listinfo.get(position).getLimit_access_message(), Toast.LENGTH_SHORT).show();
                } else {

                    insertFile(listinfo, position);
                }


            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (!model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price);
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    }
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(position).getPrice().equals("-5")) {
                    Toast.makeText(context, listinfo.get(position).getLimit_access_message(), Toast.LENGTH_SHORT).show();
                } else {

                    insertFile(listinfo, position);
                }

            }

        } else {
            showdialog();
        }
    }

    /**
     * Gate without the -5 check, used for the downloaded row's body. A -5 item passes on to
     * insertFile, whose price is not 0 or -2, so the buy dialog shows.
     */
    private void purchaseClickBuyAlt(int position, View view) {
        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {

                    insertFile(listinfo, position);
                }


            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (!model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price);
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    }
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {

                    insertFile(listinfo, position);
                }

            }

        } else {
            showdialog();
        }
    }

    /**
     * Same gate as purchaseClickBuyAlt, wired to the downloaded row's action label.
     */
    private void purchaseClickDownloaded(int position, View view) {
        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {

                    insertFile(listinfo, position);
                }


            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (!model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price);
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    }
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {

                    insertFile(listinfo, position);
                }

            }

        } else {
            showdialog();
        }
    }

    /**
     * A logged-in user gets a sheet with two payment choices, wallet and online. Each starts its
     * payment screen with the item uuid, the course uuid as product, the raw price string and
     * "file" as the type. The price codes are not checked here.
     */
    private void paymentClick(final int position, final View view) {
        if (sharedPreference.isLoggedIn()) {

            View sheet_view_payment = LayoutInflater.from(context).inflate(R.layout.bottomsheetpayment, null);

            sheet_view_payment.findViewById(R.id.tv_pay_bag).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Dialog_Codeoffe_wallet.class);
                    intent.putExtra("uuid_value", listinfo.get(position).getUuid());
                    intent.putExtra("product_uuid", model_course.get_uuid());
                    intent.putExtra("price", listinfo.get(position).getPrice());
                    intent.putExtra("type_param", "file");


                    context.startActivity(intent);


                }
            });

            sheet_view_payment.findViewById(R.id.tv_pay_online).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Dialog_Codeoff.class);
                    intent.putExtra("uuid_value", listinfo.get(position).getUuid());
                    intent.putExtra("price", listinfo.get(position).getPrice());
                    intent.putExtra("product_uuid", model_course.get_uuid());
                    intent.putExtra("type_param", "file");

                    context.startActivity(intent);
                }
            });

            mBottomSheetDialog = new BottomSheetDialog(context);

            mBottomSheetDialog.setContentView(sheet_view_payment);
            mBottomSheetDialog.show();

        } else {
            showdialog();
        }
    }

    /**
     * Dismisses the dialog and deletes the local file if present, with a toast only when deletion
     * succeeds. It then removes the database row by uuid and sets status -1, which
     * setStatusDownload shows as a fresh download and setStatus treats as a new insert.
     */
    private void deleteConfirm(final String token, final int position, final String uuid, View view) {

        Dialog_CustomeInst.dismiss();
        File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(token), listinfo.get(position).getFile().getType());
        if (file != null && file.exists()) {
            if (file.delete()) {
                Toast.makeText(context, "فایل حذف شد", Toast.LENGTH_SHORT).show();

            }
        }

        dbAdapter.open();
        dbAdapter.DELETE_BYID_File(uuid);
        dbAdapter.close();
        listinfo.get(position).setStatus(-1);
        notifyDataSetChanged();
    }

    /**
     * Copies a link row's decrypted file to Downloads. It cancels any running copy, stores the
     * token and title, forces saveMode 1 and starts the task; decryption errors are only logged,
     * and the task still runs.
     */
    private void downloadClick(int position, View view) {

        if (null != asyncTask) {
            asyncTask.cancel(true);
        }
        String name = "";
        try {
            name = decrypte_link(listinfo.get(position).getFile().getPath());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        filePath = name;
        saveMode = 1;
        fileTitle = listinfo.get(position).getTitle();


        asyncTask = new DownloadFileAsync();

        asyncTask.execute("");


    }

    /**
     * Streams the file instead of opening a local copy. It decrypts the path getPath chose,
     * prefixes the stored file-server URL, and sends pathType as the player type with favourites
     * hidden. getPath runs inside the decrypte_link argument, so pathType is set before the extra
     * is built.
     */
    private void playOnlineClick(int position, View view) {
        if (sharedPreference.isLoggedIn()) {
            String name = "";

            try {
                name = decrypte_link(getPath(position));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", sharedPreference.get_file_url() + name);
            intent.putExtra("type", pathType);
            intent.putExtra("favVisibility", false);
            intent.putExtra("id_file", listinfo.get(position).getUuid());
            intent.putExtra("watermarkable", listinfo.get(position).getFile().getWatermarkable());

            context.startActivity(intent);
        } else {
            showdialog();
        }
    }

    /**
     * Same as playOnlineClick, used by the downloaded row; the path is read into a local variable
     * before decryption.
     */
    private void playOnlineClickAlt(int position, View view) {
        if (sharedPreference.isLoggedIn()) {
            String name = "";

            try {
                String path = getPath(position);
                name = decrypte_link(path);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }


            Intent intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", sharedPreference.get_file_url() + name);
            intent.putExtra("type", pathType);
            intent.putExtra("favVisibility", false);
            intent.putExtra("id_file", listinfo.get(position).getUuid());
            intent.putExtra("watermarkable", listinfo.get(position).getFile().getWatermarkable());

            context.startActivity(intent);
        } else {
            showdialog();
        }
    }

    /**
     * Link-row gate. Like purchaseClickBuyAlt it has no -5 check, and it ends in openLink rather
     * than insertFile.
     */
    private void openLinkClick(int position, View view) {
        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {

                    openLink(position);
                }


            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (!model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price);
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    }
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {

                    openLink(position);
                }

            }

        } else {
            showdialog();
        }
    }

    /**
     * Same gate as openLinkClick, wired to the description text.
     */
    private void openLinkClickAlt(int position, View view) {
        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {

                    openLink(position);
                }


            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (!model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price);
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    }
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {

                    openLink(position);
                }

            }

        } else {
            showdialog();
        }
    }

    /**
     * Row-body gate for paid-or-free rows. The clicked holder is stored just before insertFile, so
     * reqFreeFile gets this row's holder. The cast holds because this handler is attached only to
     * paid-or-free rows.
     */
    private void purchaseClickFree(int position, RecyclerView.ViewHolder holder, View view) {
        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {

                    holderPayedOrFree = (ViewHolderPayedOrFree) holder;
                    insertFile(listinfo, position);
                }


            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (!model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price);
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    }
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {

                    holderPayedOrFree = (ViewHolderPayedOrFree) holder;
                    insertFile(listinfo, position);
                }

            }

        } else {
            showdialog();
        }
    }

    /**
     * Same as purchaseClickFree, wired to the row's download button.
     */
    private void purchaseClickPayedAlt(int position, RecyclerView.ViewHolder holder, View view) {
        if (sharedPreference.isLoggedIn()) {
            if (Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {

                    holderPayedOrFree = (ViewHolderPayedOrFree) holder;
                    insertFile(listinfo, position);
                }


            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (!model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price);
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    }
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                } else {

                    holderPayedOrFree = (ViewHolderPayedOrFree) holder;
                    insertFile(listinfo, position);
                }

            }

        } else {
            showdialog();
        }
    }

    /**
     * Logs a guided_file_click user event with the title, a fixed source and the current URL. It
     * then lets the application's IntentMain act on the link's action type, target and value, with
     * the item image; act_inst's application must be a Global.
     */
    private void openLink(int position) {
        if (sharedPreference.isLoggedIn()) {
            HashMap<String, String> params = new HashMap<>();

            params.put("title", listinfo.get(position).getTitle());
            params.put("source", "guided-file");
            params.put("current_url", listinfo.get(position).getCurrentUrl());

            Global.sendUserEvent(context, "guided_file_click", "product", listinfo.get(position).getUuid(), params);


            ((Global) act_inst.getApplication())
                    .IntentMain(context, 0, listinfo.get(position).getFile().getLink().getActionType(), listinfo.get(position).getFile().getLink().getTarget(), listinfo.get(position).getFile().getLink().getActionValue(), listinfo.get(position).getImagePath());
        } else {
            showdialog();
        }
    }

    /**
     * Matches running services by class name. On recent Android releases getRunningServices lists
     * only the caller's own services, which still covers the player service in this app's package.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Puts an item into the queued state, status 0, in both the database and the list. Status -1
     * inserts a new row; 1 updates the stored row's status by token and returns; 2 deletes the row
     * by uuid and inserts a fresh one; any other status, such as 0 or 3, only refreshes.
     */
    public void setStatus(int position, String name) {

        Obj_File obj_file;

        // The database is opened in this branch and in the status-2 branch and closed after the
        // shared insert below, so both branches must fall through to it.
        if (listinfo.get(position).getStatus() == -1) {

            dbAdapter.open();

            obj_file = new Obj_File();
            obj_file.setName(listinfo.get(position).getTitle());
            obj_file.setStatus(0);
            obj_file.setToken(name);
            obj_file.setImg(listinfo.get(position).getImagePath());
            obj_file.setName_course(model_course.get_title());
            obj_file.setName_train(model_train.get_title());
            obj_file.setId_course(model_course.get_uuid());
            obj_file.setSize(listinfo.get(position).getFile().getSize());
            obj_file.setTime(listinfo.get(position).getFile().getTime());
            obj_file.setType(listinfo.get(position).getFile().getType());
            obj_file.setId(listinfo.get(position).getUuid());
            obj_file.setSort(listinfo.get(position).getSort());
            obj_file.setId_train(model_train.get_uuid());


        } else if (listinfo.get(position).getStatus() == 1) {
            dbAdapter.open();
            dbAdapter.UPDATE_STATUS_DOWNLOAD(name, 0);
            dbAdapter.close();
            listinfo.get(position).setStatus(0);
            notifyDataSetChanged();
            return;
        } else if (listinfo.get(position).getStatus() == 2) {
            dbAdapter.open();
            dbAdapter.DELETE_BYID_File(listinfo.get(position).getUuid());

            obj_file = new Obj_File();
            obj_file.setName(listinfo.get(position).getTitle());
            obj_file.setStatus(0);
            obj_file.setToken(name);
            obj_file.setName_course(model_course.get_title());
            obj_file.setImg(listinfo.get(position).getImagePath());
            obj_file.setName_train(model_train.get_title());
            obj_file.setId_course(model_course.get_uuid());
            obj_file.setSize(listinfo.get(position).getFile().getSize());
            obj_file.setTime(listinfo.get(position).getFile().getTime());
            obj_file.setType(listinfo.get(position).getFile().getType());
            obj_file.setId(listinfo.get(position).getUuid());
            obj_file.setId_train(model_train.get_uuid());
            obj_file.setSort(listinfo.get(position).getSort());


        } else {
            notifyDataSetChanged();
            return;
        }

        // Shared tail of the -1 and 2 branches: it adds the user, images, description and price,
        // inserts the row, closes the database and marks the list item queued.
        obj_file.setUser_id(sharedPreference.get_uuid());
        obj_file.setImg_train(model_train.get_image_path());
        obj_file.setCourse_img(model_course.get_image_path());
        obj_file.setImg(listinfo.get(position).getImagePath());
        obj_file.setDescription(listinfo.get(position).getDescription());
        obj_file.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
        dbAdapter.INSERT_Files(obj_file);
        dbAdapter.close();
        listinfo.get(position).setStatus(0);
        notifyDataSetChanged();
    }

    /**
     * Used when the player service is already running. Audio sends the init action with the item's
     * metadata and image and opens the play screen; PDF and image open directly; any other type,
     * such as video, first asks whether to stop playback.
     */
    private void play_file_whenservicerun(int position, String name) {


        if (listinfo.get(position).getFile().getType() == 2) {
            Intent intent = new Intent(context, PlayerServiceSokhtejet.class);
            intent.setAction("garvidor.company.training.component.action.init");
            intent.putExtra("idfile", listinfo.get(position).getUuid());
            intent.putExtra("course_uuid", model_course.get_uuid());
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("img_file", listinfo.get(position).getImagePath());
            intent.putExtra("train_img", model_train.get_image_path());
            intent.putExtra("time_file", listinfo.get(position).getFile().getTime());
            intent.putExtra("size_file", listinfo.get(position).getFile().getSize());
            // The course uuid is saved as the current class in preferences before the service is
            // started.
            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            context.startService(intent);

            Intent intent9 = new Intent(context, Act_PlayFile.class);
            intent9.putExtra("downloadable", listinfo.get(position).getFile().getDownloadable());

            context.startActivity(intent9);
        } else if (listinfo.get(position).getFile().getType() == 3) {
            show_pdffile(name, listinfo, position);
        } else if (listinfo.get(position).getFile().getType() == 0) {
            intentToPic(name, position);
        } else {
            dialog_stopservice(position, listinfo.get(position).getFile().getType(), name);
        }
    }

    /**
     * Opens a complete local file by type. Type 2 starts the player service with the start action
     * and opens the play screen, 1 opens the video player with course metadata and favourites
     * shown, 3 the PDF sheet and 0 the picture viewer; other types do nothing.
     */
    private void play_file(int position, String name) {


        if (listinfo.get(position).getFile().getType() == 2) {
            Intent intent = new Intent(context, PlayerServiceSokhtejet.class);
            intent.setAction("garvidor.company.training.component.action.startservicep");
            intent.putExtra("idfile", listinfo.get(position).getUuid());
            intent.putExtra("course_uuid", model_course.get_uuid());
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("train_img", model_train.get_image_path());
            intent.putExtra("time_file", listinfo.get(position).getFile().getTime());
            intent.putExtra("size_file", listinfo.get(position).getFile().getSize());
            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            context.startService(intent);

            Intent intent8 = new Intent(context, Act_PlayFile.class);
            intent8.putExtra("downloadable", listinfo.get(position).getFile().getDownloadable());
            context.startActivity(intent8);
        } else if (listinfo.get(position).getFile().getType() == 1) {
            Intent intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", name);
            intent.putExtra("name_course", model_course.get_title());
            intent.putExtra("name_train", model_train.get_title());
            intent.putExtra("name_file", listinfo.get(position).getTitle());
            intent.putExtra("id_file", listinfo.get(position).getUuid());
            intent.putExtra("id_train", model_train.get_uuid());
            intent.putExtra("id_course", model_course.get_uuid());
            intent.putExtra("train_img", model_train.get_image_path());
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("img_file", listinfo.get(position).getImagePath());
            intent.putExtra("downloadable", listinfo.get(position).getFile().getDownloadable());
            intent.putExtra("watermarkable", listinfo.get(position).getFile().getWatermarkable());
            intent.putExtra("favVisibility", true);

            context.startActivity(intent);
        } else if (listinfo.get(position).getFile().getType() == 3) {
            show_pdffile(name, listinfo, position);
        } else if (listinfo.get(position).getFile().getType() == 0) {
            intentToPic(name, position);
        }
    }

    /**
     * Throws NullPointerException until setData supplies a list.
     */
    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Any failure is logged and configs is left null, after which every bind that reads configs
     * throws.
     */
    private void setConfigs() {

        try {
            configs = sharedPreference.getListConfigs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom sheet for a PDF with three options. Save copies to Downloads, external opens filePath
     * in an outside reader, and local copies to the private file that Pdfact shows. The save
     * option is hidden when saveMode is 0, and both viewing options report the view through
     * reqWatchPdf.
     */
    private void showDialogPdfReader(final String idFile) {
        View sheet_view = LayoutInflater.from(context).inflate(R.layout.bottomsheet_pdfreader, null);

        if (saveMode == 0) {
            sheet_view.findViewById(R.id.save_file).setVisibility(View.GONE);
        } else {
            sheet_view.findViewById(R.id.save_file).setVisibility(View.VISIBLE);
        }

        sheet_view.findViewById(R.id.save_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveMode is set before the task starts because doInBackground and onPostExecute
                // both read it to pick the target.
                saveMode = 1;
                if (null != asyncTask) {
                    asyncTask.cancel(true);
                }
                asyncTask = new DownloadFileAsync();

                asyncTask.execute("");
            }
        });

        sheet_view.findViewById(R.id.tvExternal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeFileService.reqWatchPdf(idFile);
                // The external reader receives filePath as is, which is the decrypted token.
                Global.openWithExternalPdfReaderGarvidor(filePath, context);

            }
        });

        sheet_view.findViewById(R.id.tvLocal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freeFileService.reqWatchPdf(idFile);
                // 0 sends the copy to the private file and makes onPostExecute open Pdfact.
                saveMode = 0;
                if (null != asyncTask) {
                    asyncTask.cancel(true);
                }
                asyncTask = new DownloadFileAsync();

                asyncTask.execute("");

            }
        });


        mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(sheet_view);
        mBottomSheetDialog.show();
    }

    /**
     * Login prompt: confirm runs loginClick, and cancel only dismisses.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(context, v -> loginClick(v), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });

        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Buy prompt: confirm dismisses it and calls the host's Payment with Active_price.
     */
    private void showdialogBuy() {
        Dialog_CustomeInst = new Dialog_Custom(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                listener.Payment(Active_price);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });

        Dialog_CustomeInst.setTitle("خرید");
        Dialog_CustomeInst.setMessag("برای استفاده از درس ها ابتدا باید خریداری کنید");
        Dialog_CustomeInst.setOkText("مایل به خریدم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Decrypts the path so the confirm lambda can capture the token. Each catch assigns name
     * because it has no initial value and must be definitely assigned before the final copy.
     */
    private void showdialog_delete(final int position, final String uuid) {

        String name;
        try {
            name = decrypte_link(listinfo.get(position).getFile().getPath());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            name = "";
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            name = "";
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            name = "";
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            name = "";
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            name = "";
        } catch (BadPaddingException e) {
            e.printStackTrace();
            name = "";
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            name = "";
        }

        final String token = name;
        Dialog_CustomeInst = new Dialog_Custom(context, v -> deleteConfirm(token, position, uuid, v), v -> dismissDelete(v));

        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Cancels the task last started, with interruption, if there is one.
     */
    public void cancel_asyntask() {
        if (null != asyncTask) {
            asyncTask.cancel(true);
        }
    }

    /**
     * The target is the public Downloads folder plus the title and ".pdf". Its canonical path must
     * stay under Downloads, so a title such as "../x" yields null, as does an IOException; callers
     * treat null as having no target.
     */
    private File getDownloadFile() {
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File target = new File(base, fileTitle + ".pdf");
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            if (!target.getCanonicalPath().startsWith(basePath)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return target;
    }

    /**
     * Decrypts an encrypted PDF into a readable copy behind a cancellable progress dialog. The
     * source is looked up from filePath as type 3, and the target is the fixed private reader file
     * when saveMode is 0 and the Downloads file otherwise. onPostExecute works out the same target
     * again to choose between opening the reader, a saved toast or an error toast.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Context context = Adapter_List_File_New.this.context;
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("در حال آماده سازی پخش فایل متنی ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            // The negative button cancels the task with interruption. A cancelled AsyncTask skips
            // onPostExecute, so no result toast is shown.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancel(true);
                }
            });

            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // Progress arrives as decimal strings from doInBackground, from 0 to 100.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;

            // The source is always looked up as type 3, whatever the row's type.
            final File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(filePath), 3);


            File folder;

            if (saveMode == 0) {
                folder = new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/namePdfFile.pdf");
            } else {
                folder = getDownloadFile();
            }

            // A null target, which only Downloads mode can produce, ends the task without writing;
            // onPostExecute then finds no file and shows the error toast.
            if (folder == null) {
                return null;
            }


            InputStream input = null;
            OutputStream output = null;
            try {

                try {
                    input = new FileInputStream(file);
                    output = new FileOutputStream(folder);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    output = null;
                }


                IvParameterSpec ivSpec = new IvParameterSpec("0000000000000000".getBytes());
                SecretKeySpec keySpec = new SecretKeySpec(Global.key_file.getBytes(), "AES");

                // CTR mode with no padding keeps the output the same length as the input, so the
                // encrypted file's length also serves as the total for the percentage.
                Cipher ci = Cipher.getInstance("AES/CTR/NoPadding");
                ci.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

                InputStream is = new CipherInputStream(input, ci);
                // The percentage is bytes read times 100 over this total, so 3 MiB read of 10 MiB
                // publishes "30". bytesRead is a long, so the multiplication does not overflow.
                int totalSize = (int) file.length();

                try {

                    // Each read fills up to 1 MiB, and progress is published once per read.
                    byte[] buffer = new byte[1024 * 1024];
                    long bytesRead = 0;

                    while ((count = is.read(buffer)) != -1) {
                        bytesRead += count;
                        publishProgress("" + (int) ((bytesRead * 100) / totalSize));

                        output.write(buffer, 0, count);
                    }
                } finally {

                    // Closing the cipher stream also closes the file input beneath it.
                    is.close();
                    output.close();
                }
            } catch (Exception e) {
                // an output this copy opened is removed; onPostExecute checks whether the output file exists
                e.printStackTrace();
                if (output != null) {
                    folder.delete();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String message) {
            // Runs only when the task was not cancelled.
            mProgressDialog.dismiss();

            File folder = null;

            // Same target choice as in doInBackground. saveMode must not change between the two
            // calls, or they look at different files.
            if (saveMode == 0) {
                folder = new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/namePdfFile.pdf");
            } else {
                folder = getDownloadFile();
            }


            if (folder != null && folder.exists()) {

                if (saveMode == 0) {

                    // Pdfact is started without extras.
                    Intent intent = new Intent(context, Pdfact.class);
                    context.startActivity(intent);
                } else {

                    Toast.makeText(context, R.string.download, Toast.LENGTH_SHORT).show();
                    // In Downloads mode a toast confirms the copy and the last opened sheet is
                    // closed.
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }

                }

            } else {
                Toast.makeText(context, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Host callbacks. set_clicked_fav handles the favourite for a position, given the row's icon
     * and spinner. Payment is called with Active_price from the buy dialog and from the -1 gating.
     */
    public interface OnclickListener {
        void set_clicked_fav(int position, List<Obj_Data> listinfo, ImageView favIcon, AVLoadingIndicatorView favProgress);

        void Payment(boolean active);
    }

    /**
     * reqFreeFile receives the uuid, decrypted token, position and holder of a price-0 item not
     * yet on disk; reqWatchPdf receives a file uuid when a reader option is chosen.
     */
    public interface IFreeFileService {
        void reqFreeFile(String idFile, String token, int position, Adapter_List_File_New.ViewHolderPayedOrFree ViewHolderPayed);

        void reqWatchPdf(String idFile);
    }

    /**
     * Holder for paid-or-free rows. tv_download is the status button set by setStatusDownload, and
     * the whole holder is handed to reqFreeFile.
     */
    public class ViewHolderPayedOrFree extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout, onlineLayout;
        public ImageView thumbnail;
        public CustomTextView titleText, timeText, priceText, typeText, onlineText;
        public CustomTextView tv_download;
        public View middleView;
        public RecyclerView tagList;
        public LinearLayout presentLayout;
        public CustomTextView presentText;

        public ProgressBar progressBar;
        public AVLoadingIndicatorView pb_waiting;


        public ViewHolderPayedOrFree(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);
        }

        /**
         * Binds views by id. The ids are shared with the other row layouts; for example, rl_item
         * is the row body that every layout makes clickable.
         */
        private void _bindViews(View view) {
            thumbnail = view.findViewById(R.id.iv_file);
            priceText = view.findViewById(R.id.tv_price);
            titleText = view.findViewById(R.id.tv_title);
            timeText = view.findViewById(R.id.tv_time);
            LinearLayout ll_text = view.findViewById(R.id.ll_text);
            middleView = view.findViewById(R.id.view_middle);
            RelativeLayout rl_content = view.findViewById(R.id.rl_content);
            tagList = view.findViewById(R.id.rv_list);
            itemLayout = view.findViewById(R.id.rl_item);
            RelativeLayout rl_root = view.findViewById(R.id.rl_root);
            typeText = view.findViewById(R.id.tv_type_file);
            onlineLayout = view.findViewById(R.id.rl_online);
            onlineText = view.findViewById(R.id.tv_online);
            tv_download = view.findViewById(R.id.tv_download);
            pb_waiting = view.findViewById(R.id.pb_waiting);
            presentLayout = view.findViewById(R.id.ll_present);
            presentText = view.findViewById(R.id.tv_present);
            progressBar = view.findViewById(R.id.progressbar);
        }
    }

    /**
     * Holder for downloaded rows, adding the favourite and delete controls. downloadText is the
     * status button set by setStatusDownload.
     */
    public class ViewHolderDownloaded extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public RelativeLayout favLayout;
        public RelativeLayout onlineLayout;
        public ImageView thumbnail;
        public CustomTextView titleText, timeText, typeText, onlineText, downloadText;
        public ImageView favIcon, deleteIcon;
        public AVLoadingIndicatorView favProgress;
        public View middleView;
        public RecyclerView tagList;
        public ProgressBar progressBar;
        public CustomTextView presentText;
        public LinearLayout presentLayout;


        public ViewHolderDownloaded(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);
        }

        private void _bindViews(View view) {
            thumbnail = view.findViewById(R.id.iv_file);
            favIcon = view.findViewById(R.id.iv_fav);
            favProgress = view.findViewById(R.id.pb_fav);
            favLayout = view.findViewById(R.id.rl_fav);
            deleteIcon = view.findViewById(R.id.iv_delete);
            AVLoadingIndicatorView pb_delete = view.findViewById(R.id.pb_delete);
            RelativeLayout rl_delete = view.findViewById(R.id.rl_delete);
            titleText = view.findViewById(R.id.tv_title);
            timeText = view.findViewById(R.id.tv_time);
            LinearLayout ll_text = view.findViewById(R.id.ll_text);
            middleView = view.findViewById(R.id.view_middle);
            RelativeLayout rl_content = view.findViewById(R.id.rl_content);
            tagList = view.findViewById(R.id.rv_list);
            itemLayout = view.findViewById(R.id.rl_item);
            RelativeLayout rl_root = view.findViewById(R.id.rl_root);
            typeText = view.findViewById(R.id.tv_type_file);
            onlineLayout = view.findViewById(R.id.rl_online);
            onlineText = view.findViewById(R.id.tv_online);
            downloadText = view.findViewById(R.id.tv_download);
            presentLayout = view.findViewById(R.id.ll_present);
            presentText = view.findViewById(R.id.tv_present);
            progressBar = view.findViewById(R.id.progressbar);
        }
    }

    //----------------------------file payment Buy-------
    public class ViewHolderBuy extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        /**
         * buyText is the tvBuy view that carries the inline buy gate in onBindViewHolder.
         */
        public CustomTextView titleText, timeText, priceText, typeText, buyText;

        public RecyclerView tagList;
        public RelativeLayout itemLayout;
        public View middleView;


        public ViewHolderBuy(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);
        }

        private void _bindViews(View view) {
            thumbnail = view.findViewById(R.id.iv_file);
            priceText = view.findViewById(R.id.tv_price);
            buyText = view.findViewById(R.id.tvBuy);
            RelativeLayout rl_click_buy = view.findViewById(R.id.rl_click_buy);
            LinearLayout ll_notPay = view.findViewById(R.id.ll_notPay);
            RelativeLayout rl = view.findViewById(R.id.rl);
            titleText = view.findViewById(R.id.tv_title);
            timeText = view.findViewById(R.id.tv_time);
            LinearLayout ll_text = view.findViewById(R.id.ll_text);
            middleView = view.findViewById(R.id.view_middle);
            RelativeLayout rl_content = view.findViewById(R.id.rl_content);
            tagList = view.findViewById(R.id.rv_list);
            itemLayout = view.findViewById(R.id.rl_item);
            RelativeLayout rl_root = view.findViewById(R.id.rl_root);
            typeText = view.findViewById(R.id.tv_type_file);
        }
    }

    //----------------------------file payment lock-------
    public class ViewHolderLock extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public CustomTextView titleText, timeText, priceText, typeText;
        /**
         * downloadText shows the not-purchasable or time-limited label and carries the
         * purchaseClickBuy gate.
         */
        public CustomTextView downloadText;
        public View middleView;
        public RecyclerView tagList;
        public RelativeLayout itemLayout;

        public ViewHolderLock(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);
        }

        private void _bindViews(View view) {
            thumbnail = view.findViewById(R.id.iv_file);
            priceText = view.findViewById(R.id.tv_price);
            titleText = view.findViewById(R.id.tv_title);
            timeText = view.findViewById(R.id.tv_time);
            LinearLayout ll_text = view.findViewById(R.id.ll_text);
            middleView = view.findViewById(R.id.view_middle);
            RelativeLayout rl_content = view.findViewById(R.id.rl_content);
            tagList = view.findViewById(R.id.rv_list);
            itemLayout = view.findViewById(R.id.rl_item);
            RelativeLayout rl_root = view.findViewById(R.id.rl_root);
            typeText = view.findViewById(R.id.tv_type_file);
            RelativeLayout rl_download = view.findViewById(R.id.rl_download);
            downloadText = view.findViewById(R.id.tv_download);
        }
    }

    //----------------------------file link-------
    public class ViewHolderLink extends RecyclerView.ViewHolder {

        public RelativeLayout itemLayout;
        public RelativeLayout favLayout;
        public ImageView thumbnail;
        public CustomTextView titleText, typeText;
        /**
         * The description is a RichText bound to tv_time, the id the other layouts use for the
         * size line.
         */
        public RichText descriptionText;
        public ImageView favIcon;
        public AVLoadingIndicatorView favProgress;
        public AVLoadingIndicatorView pb_waiting_online;
        public View middleView;
        public RecyclerView tagList;
        public RelativeLayout onlineLayout;
        /**
         * saveLayout is the fl_save frame whose click runs downloadClick.
         */
        public FrameLayout saveLayout;
        public LinearLayout presentLayout;
        public CustomTextView presentText;

        public ProgressBar progressBar;
        public CustomTextView tv_online;

        public ViewHolderLink(@NonNull View itemView) {
            super(itemView);

            _bindViews(itemView);
        }

        private void _bindViews(View view) {
            thumbnail = view.findViewById(R.id.iv_file);
            favIcon = view.findViewById(R.id.iv_fav);
            favProgress = view.findViewById(R.id.pb_fav);
            favLayout = view.findViewById(R.id.rl_fav);
            ImageView iv_delete = view.findViewById(R.id.iv_delete);
            AVLoadingIndicatorView pb_delete = view.findViewById(R.id.pb_delete);
            RelativeLayout rl_delete = view.findViewById(R.id.rl_delete);
            titleText = view.findViewById(R.id.tv_title);
            descriptionText = view.findViewById(R.id.tv_time);
            LinearLayout ll_text = view.findViewById(R.id.ll_text);
            middleView = view.findViewById(R.id.view_middle);
            RelativeLayout rl_content = view.findViewById(R.id.rl_content);
            tagList = view.findViewById(R.id.rv_list);
            itemLayout = view.findViewById(R.id.rl_item);
            RelativeLayout rl_root = view.findViewById(R.id.rl_root);
            typeText = view.findViewById(R.id.tv_type_file);
            onlineLayout = view.findViewById(R.id.rl_online);
            tv_online = view.findViewById(R.id.tv_online);
            CustomTextView tv_download = view.findViewById(R.id.tv_download);
            pb_waiting_online = view.findViewById(R.id.pb_waiting_online);
            saveLayout = view.findViewById(R.id.fl_save);
            presentLayout = view.findViewById(R.id.ll_present);
            presentText = view.findViewById(R.id.tv_present);
            progressBar = view.findViewById(R.id.progressbar);
        }
    }

}
