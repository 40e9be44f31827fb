// Stand-in for the emoji library's people category (shrunk name h.c.f_2).
package f.j.a.h.c;

import f.j.a.g.b_2;

/**
 * Smileys and people: grinning face, tears of joy, heart eyes, thumbs up, waving hand, clapping
 * hands; the hands come in five skin tones.
 */
public class f_2 implements f.j.a.g.c_2 {
    @Override
    public b_2[] a() {
        return new b_2[]{
                new b_2("\uD83D\uDE00"),
                new b_2("\uD83D\uDE02"),
                new b_2("\uD83D\uDE0D"),
                toned("\uD83D\uDC4D"),
                toned("\uD83D\uDC4B"),
                toned("\uD83D\uDC4F")};
    }

    /**
     * An emoji with its five skin-tone variants (U+1F3FB to U+1F3FF appended).
     */
    static b_2 toned(String code) {
        b_2[] variants = new b_2[5];
        for (int tone = 0; tone < 5; tone++) {
            variants[tone] = new b_2(code + new String(Character.toChars(0x1F3FB + tone)));
        }
        return new b_2(code, variants);
    }
}
