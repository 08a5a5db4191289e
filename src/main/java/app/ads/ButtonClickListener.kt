package app.ads

/**
 * <h3 style="color:#000000;">Button click event callback</h3>
 *
 * <p style="color:#000000;">
 * A functional interface used for handling user interaction events triggered by buttons
 * or similar clickable UI components.
 * </p>
 *
 */
fun interface ButtonClickListener {

    /**
     * Invoked when a button is clicked.
     *
     * @param buttonId The identifier of the clicked button.
     *                 Can be used to differentiate between multiple buttons.
     */
    fun onButtonClick(buttonId: Int)

}
