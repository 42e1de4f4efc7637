/*
 * Holds fixed tables of Android resource identifiers, drawable images and string texts, grouped by
 * stage from 1 to 10, plus one table of 0/1 flags. The tables are package-private instance arrays
 * with no methods, so code that needs them creates an Array and reads the fields directly; each
 * new instance builds its own copies of every array. Stages 1 to 4 hold ten entries per table and
 * stages 5 to 10 hold twelve, and each image table has the same length as the text table of the
 * same stage.
 */
package com.brirorel.worldquest;

public class Array {
    /**
     * Ten drawable identifiers for stage 1, ordered by the number word in each resource name from
     * zero to nine, so index 0 holds one_zero and index 9 holds one_nine.
     */
    final int images1[]={
            R.drawable.one_zero,
            R.drawable.one_one,
            R.drawable.one_two,
            R.drawable.one_three,
            R.drawable.one_four,
            R.drawable.one_five,
            R.drawable.one_six,
            R.drawable.one_seven,
            R.drawable.one_eight,
            R.drawable.one_nine
    };
    /**
     * Ten string identifiers for stage 1. The resource suffixes run from 0 to 9, so the suffix
     * equals the array index here, unlike the stage 5 to 10 text tables where the suffix is the
     * index plus one.
     */
    final int texts1[] ={
            R.string.stage1text0,
            R.string.stage1text1,
            R.string.stage1text2,
            R.string.stage1text3,
            R.string.stage1text4,
            R.string.stage1text5,
            R.string.stage1text6,
            R.string.stage1text7,
            R.string.stage1text8,
            R.string.stage1text9
    };
    /**
     * Stage 2 uses the same ten-entry layout as stage 1, and so do stages 3 and 4 below: index k
     * holds the drawable whose name ends in the number word for k.
     */
    final int images2[]={
            R.drawable.two_zero,
            R.drawable.two_one,
            R.drawable.two_two,
            R.drawable.two_three,
            R.drawable.two_four,
            R.drawable.two_five,
            R.drawable.two_six,
            R.drawable.two_seven,
            R.drawable.two_eight,
            R.drawable.two_nine
    };
    final int texts2[] ={
            R.string.stage2text0,
            R.string.stage2text1,
            R.string.stage2text2,
            R.string.stage2text3,
            R.string.stage2text4,
            R.string.stage2text5,
            R.string.stage2text6,
            R.string.stage2text7,
            R.string.stage2text8,
            R.string.stage2text9
    };
    final int images3[]={
            R.drawable.three_zero,
            R.drawable.three_one,
            R.drawable.three_two,
            R.drawable.three_three,
            R.drawable.three_four,
            R.drawable.three_five,
            R.drawable.three_six,
            R.drawable.three_seven,
            R.drawable.three_eight,
            R.drawable.three_nine
    };
    final int texts3[] ={
            R.string.stage3text0,
            R.string.stage3text1,
            R.string.stage3text2,
            R.string.stage3text3,
            R.string.stage3text4,
            R.string.stage3text5,
            R.string.stage3text6,
            R.string.stage3text7,
            R.string.stage3text8,
            R.string.stage3text9
    };
    final int images4[]={
            R.drawable.four_zero,
            R.drawable.four_one,
            R.drawable.four_two,
            R.drawable.four_three,
            R.drawable.four_four,
            R.drawable.four_five,
            R.drawable.four_six,
            R.drawable.four_seven,
            R.drawable.four_eight,
            R.drawable.four_nine
    };
    final int texts4[] ={
            R.string.stage4text0,
            R.string.stage4text1,
            R.string.stage4text2,
            R.string.stage4text3,
            R.string.stage4text4,
            R.string.stage4text5,
            R.string.stage4text6,
            R.string.stage4text7,
            R.string.stage4text8,
            R.string.stage4text9
    };
    /**
     * Twelve stage 5 images arranged in pairs, with a big_ resource at each even index and the
     * small_ resource of the same number at the next odd index, so index 4 is big_three and index
     * 5 is small_three.
     */
    final int images5[]={
            R.drawable.big_one,
            R.drawable.small_one,
            R.drawable.big_two,
            R.drawable.small_two,
            R.drawable.big_three,
            R.drawable.small_three,
            R.drawable.big_four,
            R.drawable.small_four,
            R.drawable.big_five,
            R.drawable.small_five,
            R.drawable.big_six,
            R.drawable.small_six
    };
    /**
     * Twelve stage 5 strings whose suffixes start at 1, so index 0 holds stage5text1 and index 11
     * holds stage5text12.
     */
    final int texts5[] ={
            R.string.stage5text1,
            R.string.stage5text2,
            R.string.stage5text3,
            R.string.stage5text4,
            R.string.stage5text5,
            R.string.stage5text6,
            R.string.stage5text7,
            R.string.stage5text8,
            R.string.stage5text9,
            R.string.stage5text10,
            R.string.stage5text11,
            R.string.stage5text12
    };
    /**
     * Twelve flags, with 1 at every even index and 0 at every odd one, which lines up with the
     * even/odd pairing of the twelve images5 entries. They are the only values in the class that
     * are not resource identifiers.
     */
    final int strong[] ={
            1,0,1,0,1,0,
            1,0,1,0,1,0
    };
    /**
     * Stage 6 keeps the images5 pairing: each even index holds a fly resource and the following
     * odd index holds the not_fly resource with the same number. Java allows the trailing comma
     * after the last entry and it adds no element, so the length stays twelve.
     */
    final int images6[] ={
            R.drawable.fly1,
            R.drawable.not_fly1,
            R.drawable.fly2,
            R.drawable.not_fly2,
            R.drawable.fly3,
            R.drawable.not_fly3,
            R.drawable.fly4,
            R.drawable.not_fly4,
            R.drawable.fly5,
            R.drawable.not_fly5,
            R.drawable.fly6,
            R.drawable.not_fly6,
    };
    final int texts6[] ={
            R.string.stage6text1,
            R.string.stage6text2,
            R.string.stage6text3,
            R.string.stage6text4,
            R.string.stage6text5,
            R.string.stage6text6,
            R.string.stage6text7,
            R.string.stage6text8,
            R.string.stage6text9,
            R.string.stage6text10,
            R.string.stage6text11,
            R.string.stage6text12
    };
    /**
     * Stage 7 uses the same even/odd pairing, with sea_girls at even indexes and sea_not at odd
     * ones, numbered 1 to 6 by pair.
     */
    final int images7[] ={
            R.drawable.sea_girls1,
            R.drawable.sea_not1,
            R.drawable.sea_girls2,
            R.drawable.sea_not2,
            R.drawable.sea_girls3,
            R.drawable.sea_not3,
            R.drawable.sea_girls4,
            R.drawable.sea_not4,
            R.drawable.sea_girls5,
            R.drawable.sea_not5,
            R.drawable.sea_girls6,
            R.drawable.sea_not6,
    };
    final int texts7[] ={
            R.string.stage7text1,
            R.string.stage7text2,
            R.string.stage7text3,
            R.string.stage7text4,
            R.string.stage7text5,
            R.string.stage7text6,
            R.string.stage7text7,
            R.string.stage7text8,
            R.string.stage7text9,
            R.string.stage7text10,
            R.string.stage7text11,
            R.string.stage7text12
    };
    /**
     * Stage 8 pairs pet at even indexes with pet_not at odd ones.
     */
    final int images8[] ={
            R.drawable.pet1,
            R.drawable.pet_not1,
            R.drawable.pet2,
            R.drawable.pet_not2,
            R.drawable.pet3,
            R.drawable.pet_not3,
            R.drawable.pet4,
            R.drawable.pet_not4,
            R.drawable.pet5,
            R.drawable.pet_not5,
            R.drawable.pet6,
            R.drawable.pet_not6,
    };
    final int texts8[] ={
            R.string.stage8text1,
            R.string.stage8text2,
            R.string.stage8text3,
            R.string.stage8text4,
            R.string.stage8text5,
            R.string.stage8text6,
            R.string.stage8text7,
            R.string.stage8text8,
            R.string.stage8text9,
            R.string.stage8text10,
            R.string.stage8text11,
            R.string.stage8text12
    };
    /**
     * Stage 9 pairs game_set at even indexes with game at odd ones, so indexes 2k and 2k+1 both
     * carry the number k+1.
     */
    final int images9[] ={
            R.drawable.game_set1,
            R.drawable.game1,
            R.drawable.game_set2,
            R.drawable.game2,
            R.drawable.game_set3,
            R.drawable.game3,
            R.drawable.game_set4,
            R.drawable.game4,
            R.drawable.game_set5,
            R.drawable.game5,
            R.drawable.game_set6,
            R.drawable.game6,
    };
    final int texts9[] ={
            R.string.stage9text1,
            R.string.stage9text2,
            R.string.stage9text3,
            R.string.stage9text4,
            R.string.stage9text5,
            R.string.stage9text6,
            R.string.stage9text7,
            R.string.stage9text8,
            R.string.stage9text9,
            R.string.stage9text10,
            R.string.stage9text11,
            R.string.stage9text12
    };
    /**
     * Stage 10 pairs winter at even indexes with summer at odd ones, again numbered 1 to 6.
     */
    final int images10[] ={
            R.drawable.winter1,
            R.drawable.summer1,
            R.drawable.winter2,
            R.drawable.summer2,
            R.drawable.winter3,
            R.drawable.summer3,
            R.drawable.winter4,
            R.drawable.summer4,
            R.drawable.winter5,
            R.drawable.summer5,
            R.drawable.winter6,
            R.drawable.summer6,
    };
    /**
     * Last text table, with twelve entries whose suffixes run from 1 to 12, matching the twelve
     * entries of images10.
     */
    final int texts10[] ={
            R.string.stage10text1,
            R.string.stage10text2,
            R.string.stage10text3,
            R.string.stage10text4,
            R.string.stage10text5,
            R.string.stage10text6,
            R.string.stage10text7,
            R.string.stage10text8,
            R.string.stage10text9,
            R.string.stage10text10,
            R.string.stage10text11,
            R.string.stage10text12
    };

}
