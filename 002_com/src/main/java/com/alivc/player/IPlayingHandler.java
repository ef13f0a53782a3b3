/*
 * Defines the integer codes a player uses to report its state, and the single onStatus callback
 * that receives them. The MSG_ constants name the kind of message. The k0 constants name lifecycle
 * steps, the k1 constants name error or media conditions, and the INFOREPORT_ constants name
 * playback events such as seek, pause, stop and buffering. An implementer receives all of these as
 * plain ints and compares them against these values.
 */
package com.alivc.player;

public interface IPlayingHandler {
    public static final int MSG_OPEN_STATUS = 0;
    public static final int MSG_LOAD_STATUS = 1;
    public static final int MSG_PLAY_STATUS = 2;
    public static final int MSG_PREPARE_STATUS = 3;
    public static final int MSG_PLAY_PROGRESS = 4;
    public static final int MSG_DECODE_STATUS = 5;
    public static final int MSG_SIZE_STATUS = 6;
    public static final int MSG_INFO_REPORT = 7;
    public static final int MSG_FIRST_FRAME = 8;
    public static final int MSG_NOT_AUTHED = 9;

    /**
     * -1 marks an unknown state and lies outside the run of defined steps, which starts at k0None
     * (0).
     */
    public static final int k0Unknown = -1;
    public static final int k0None = 0;
    public static final int k0PrepareStart = 1;
    /**
     * This is derived as k0PrepareStart + 1, which gives 2. That places it between k0PrepareStart
     * (1) and k0Prepared (3), so the k0 values form a gap-free run from 0 to 23.
     */
    public static final int k0PrepareFailed = k0PrepareStart + 1;
    public static final int k0Prepared = 3;
    public static final int k0OpenStart = 4;
    public static final int k0OpenFailed = 5;
    public static final int k0Opened = 6;
    public static final int k0LoadStart = 7;
    public static final int k0LoadFailed = 8;
    public static final int k0Loading = 9;
    public static final int k0Loaded = 10;
    public static final int k0PlayStarted = 11;
    public static final int k0PlayPaused = 12;
    public static final int k0PlayPausedForBuffering = 13;
    public static final int k0PlayPausedForBufferingDone = 14;
    public static final int k0PlayResumed = 15;
    public static final int k0PlayStopped = 16;
    public static final int k0PlaySeekDone = 17;
    public static final int k0PlayEnd = 18;
    public static final int k0DecodeDone = 19;
    // load
    public static final int k0LoadingStart = 20;
    /**
     * These loading codes (20 to 23) are distinct values from k0LoadStart through k0Loaded (7 to
     * 10), so matching one group does not match the other.
     */
    public static final int k0LoadingEnd = 21;
    public static final int k0LoadingProgress = 22;
    public static final int k0LoadingTimeout = 23;

    public static final int k1Unknow = -1;
    public static final int k1None = 0;
    public static final int k1NetworkError = 1;
    public static final int k1FileOpenError = 2;
    public static final int k1InvalidFile = 3;
    public static final int k1AudioPlayed = 4;
    public static final int k1VideoPlayed = 5;
    public static final int k1NoInputFile = 6;
    public static final int k1NoMemory = 7;
    public static final int k1NoSupportCodec = 8;
    public static final int k1NoVideo = 9;

    public static final int INFOREPORT_EMPTY = 0;
    public static final int INFOREPORT_OPEN_PLAY = 1;
    public static final int INFOREPORT_SEEK_START = 2;
    public static final int INFOREPORT_SEEK_END = 3;
    public static final int INFOREPORT_PAUSE_START = 4;
    public static final int INFOREPORT_PAUSE_END = 5;
    public static final int INFOREPORT_STOP = 6;
    public static final int INFOREPORT_BUFFERING_START = 7;
    public static final int INFOREPORT_BUFFERING_END = 8;

    /**
     * Called with a message type from the MSG_ set plus status, error and one extra int argument.
     * The meaning of the returned int is left to the implementer.
     */
    public int onStatus(final int msgType, final int status, final int error, final int arg3);
}
