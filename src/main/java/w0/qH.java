package w0;

/** A value a playback listener is handed (see t0.zN). */
public class qH {
}
