/*
 * Routes a view click to one of Pdfact's three static click handlers, passing the stored owner and
 * the clicked view. The index is fixed at construction, so each dispatcher instance always reaches
 * the same handler.
 */
package garvidor.companyapp.training.Base_Partion;

/**
 * Click listener for {@link Pdfact}: the index selects which of its click handlers is called.
 */
public final class PdfactClickDispatcher implements android.view.View.OnClickListener {
    public final int index;
    public final Pdfact owner;

    public PdfactClickDispatcher(Pdfact owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View p1) {
        // Any index other than 0 or 1, such as 2 or -1, reaches onThirdViewClick.
        switch (index) {
            case 0: garvidor.companyapp.training.Base_Partion.Pdfact.onFirstViewClick(owner, p1); break;
            case 1: garvidor.companyapp.training.Base_Partion.Pdfact.onSecondViewClick(owner, p1); break;
            default: garvidor.companyapp.training.Base_Partion.Pdfact.onThirdViewClick(owner, p1); break;
        }
    }
}
