/*
 * AppComponent implements this with an empty inject, so the application receives no fields.
 */
package app.ads;

import com.dorvofen.xytx.film.app.XYFilmApp;

/**
 * Injects the application's own fields; HiltBaseApplication calls it once, before onCreate.
 */
public interface AppInjectorComponent {
  void inject(XYFilmApp app);
}
