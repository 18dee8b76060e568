/*
 * Routes clicks on a product's two link buttons to Frg_Training's static handlers, passing along
 * the product bound at construction so each click acts on the product the button was created for.
 */
package garvidor.companyapp.training.Base_Partion.Training.Fragment.Train;

import android.view.View;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;

public final class TrainingProductClickListener implements View.OnClickListener {

    public final int index;
    public final Frg_Training training;
    /**
     * Passed unchanged to the handler; the listener does not check it for null.
     */
    public final Ser_Products_Single product;

    public TrainingProductClickListener(Frg_Training training, Ser_Products_Single product, int index) {
        this.index = index;
        this.training = training;
        this.product = product;

    }

    @Override
    public final void onClick(View view) {

        switch (this.index) {
            case 0:
                Frg_Training.onLinkButtonClick(this.training, this.product, view);
                return;
            // Any index other than 0, including 1 and negative values, goes to onLinkButton2Click.
            default:
                Frg_Training.onLinkButton2Click(this.training, this.product, view);
                return;
        }

    }
}
