/*
 * Stages of one series' comment collection and summary, ending in DONE or ERROR.
 */
package unnamed;

/** Status of one series' comment collection and AI summary. */
public enum LoadState {
    IDLE,
    COLLECTING,
    AI_PENDING,
    DONE,
    ERROR
}
