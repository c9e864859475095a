/*
 * Constant tables shared by the screens: each text array lines up by index with an array of raw
 * audio resource ids, so the row position a list screen stores selects the clip FinalActivity
 * copies into the mp3. Both reason pairs have five entries each and the closing pair has four, so
 * each text array must be edited together with its id array.
 */
package com.galvenix.oldspicephone;

public abstract class Globals {
    /**
     * Output directory; it ends with a slash, and FinalActivity creates it and writes output.mp3
     * beneath it.
     */
    public static final String SD_PATH = "/sdcard/oldspice/"; 
    
    public static final String[] MALE_REASONS = new String[] {
        "on Reddit",
        "ripping out mass loads of weights",
        "polishing their monocle smile",
        "cracking walnuts with their man mind",
        "building an orphanage with their barehands while playing a sweet, sweet lulluby for those children with two mallets against their abs xylophone"
    };
    
    public static final String[] FEMALE_REASONS = new String[] {
        "riding a horse backwards with me",
        "listening to me read romantic poetry while I make a bouqet of paper flowers from each read page",
        "ingesting my delicious Old Spice man smell",
        "being serenaded on the moon with a view of the Earth, while surviving off the oxygen in my lungs via a passionate kiss",
        "enjoying a lobster dinner I prepared just for her, while carrying her on my back safely throgh piranha infested waters"
    };
    
    public static final int[] MALE_REASON_IDS = {
        R.raw.reddit,
        R.raw.ripping_out,
        R.raw.polishing,
        R.raw.cracking,
        R.raw.lullaby
    };
    
    public static final int[] FEMALE_REASON_IDS = {
        R.raw.ridehorsebackwards,
        R.raw.poetry,
        R.raw.ingesting,
        R.raw.serenade,
        R.raw.lobster
    };

    public static final String[] MALE_CLOSINGS = new String[] {
        "I'm on a horse",
        "I'm on a phone",
        "SWAN DIVE",
        "This voicemail is now diamonds"
    };
    
    public static final int[] MALE_CLOSING_IDS = {
        R.raw.horse,
        R.raw.phone,
        R.raw.swan,
        R.raw.diamonds   
    };

    /**
     * Indexed by digit value, so the order must stay zero through nine; FinalActivity uses each
     * digit of the number as the index here.
     */
    public static final int[] NUMBER_IDS = {
        R.raw.zero,
        R.raw.one,
        R.raw.two,
        R.raw.three,
        R.raw.four,
        R.raw.five,
        R.raw.six,
        R.raw.seven,
        R.raw.eight,
        R.raw.nine,
    };
}
