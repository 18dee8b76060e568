package garvidor.companyapp.training.Component;

/**
 * Selections of the spinners of a CustomSpinnerManager.
 */
public interface OnSpinnerItemSelectedListener {
    /**
     * @param item         the selected text
     * @param itemPosition its index in the spinner's items
     * @param spinnerTag   the position given to CustomSpinnerManager.addSpinner for that spinner
     */
    void onSpinnerItemSelected(String item, int itemPosition, int spinnerTag);
}
