/*
 * Subclass of BaseTextFieldAdapter whose constructor only forwards the given layout.
 */
package app.ads;

public class TextFieldAdapter extends BaseTextFieldAdapter
{
    public TextFieldAdapter(com.google.android.material.textfield.O000O0O00OO0O0OOO0O layout)
    {
        super(layout);
    }
}
