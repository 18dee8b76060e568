package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a like or dislike: the new counts and the user's vote.
 */
public class Ser_Vote {
    /**
     * false when the vote was refused; nothing changes then.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("likes_count")
    @Expose
    private int likes_count;
    /**
     * Same key as Obj_Answers.disLikes_count.
     */
    @SerializedName("disLikes_count")
    @Expose
    private int disLikes_count;
    /**
     * The user's vote now: 1 like, -1 dislike, 0 none (stored as vote_status).
     */
    @SerializedName("vote")
    @Expose
    private int vote;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }
}
