/*
 * Copies two R.drawable ids under their resource names, so this package does not need to import
 * that R.
 */
package app.ads;

/**
 * Icon ids the player reads, as aapt gives them.
 */
public final class IconRes {
    public static final int ic_collection_film = com.dorvofen.xytx.film.R.drawable.ic_collection_film;
    public static final int ic_not_collection_film = com.dorvofen.xytx.film.R.drawable.ic_not_collection_film;
}
