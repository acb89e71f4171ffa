package com.dordavan.hht6.util;

public class GradeUtil {
    // The experience at which each level starts: level 1 at 0, level 2 at 100, and so on.
    private static final int[] GRADE_EXP = {0, 100, 300, 600, 1000, 2000, 4000, 8000};

    /**
     * Counts the thresholds reached: exp 99 gives 1, 650 gives 4, at least 8000 gives 8, and a
     * negative exp gives 0.
     */
    public static int getGradeByExp(int exp) {
        int grade = 0;
        while (grade < GRADE_EXP.length && exp >= GRADE_EXP[grade]) {
            grade++;
        }
        return grade;
    }
}
