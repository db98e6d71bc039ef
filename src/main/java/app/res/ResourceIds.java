/*
 * Holds shared lookup data: a set of int position fields and a set of int arrays, with no methods,
 * so a caller reads an array field and picks one element with a position. For example, a position
 * of 1 applied to idArrayT yields 2130968900. Every field is public, static and not final, so
 * there is one copy per class loader, set when the class initializes. Any code can reassign a
 * field or overwrite an array element, and every later reader sees the new value. The class is
 * abstract and has no instance state, so nothing is constructed and no call order applies beyond
 * class initialization.
 */
package app.res;

/**
 * Attribute id arrays and the index constants that address entries in them.
 */
public abstract class ResourceIds {
    /**
     * Has no initializer, so Java sets it to 0, the first slot of any non-empty array. Because it
     * is not final it is not a compile-time constant: each read fetches the current value, and no
     * field here can be used as a switch case label. Without synchronization, a reassignment made
     * on one thread is not guaranteed to be visible to another.
     */
    public static int indexA1;
    /**
     * Holds 1, a value shared with many other fields such as indexB1, indexC9 and indexE. Fields
     * with equal values pick the same slot of whatever array they index, so they cannot act as
     * distinct keys.
     */
    public static int indexA2 = 1;
    /**
     * The 3-suffixed fields rise by one per letter, from 0 here to 16 at indexQ3, which makes each
     * value easy to check against its letter up to that point.
     */
    public static int indexA3;
    /**
     * Holds 11, the same as indexA8 although the two sit in different naming runs. Applied to the
     * same array they reach the same entry.
     */
    public static int indexA4 = 11;
    /**
     * The 5-suffixed fields rise by one per letter without gaps, from 2 here to 20 at indexS5.
     * After that, indexZ5 drops back to 0.
     */
    public static int indexA5 = 2;
    /**
     * The 6-suffixed fields form two overlapping runs. The first is 4, 5, 6, 9, 10 from indexA6 to
     * indexE6, passing over 7 and 8. The second starts at 2 with indexH6 and climbs to 20 at
     * indexZ6. As a result indexA6 and indexJ6 both hold 4, and indexD6 and indexO6 both hold 9.
     */
    public static int indexA6 = 4;
    /**
     * The 7-suffixed fields rise by one per letter from 2 here to 25 at indexX7, so indexK7 is 12.
     * After that, indexZ7 falls back to 0.
     */
    public static int indexA7 = 2;
    /**
     * Starts an unbroken run of 8-suffixed fields from 11 here to 36 at indexZ8, for example
     * indexM8 = 23. The 9b-suffixed fields pick up at 37 with indexA9b.
     */
    public static int indexA8 = 11;
    /**
     * Holds 3, the same as indexF0, even though it sits outside the run of 0-suffixed fields that
     * starts at indexD0.
     */
    public static int indexB0 = 3;
    public static int indexB1 = 1;
    public static int indexB3 = 1;
    public static int indexB5 = 3;
    public static int indexB6 = 5;
    public static int indexB7 = 3;
    public static int indexB8 = 12;
    /**
     * Opens the 9-suffixed fields: 0, 1, 2 from indexB9 to indexD9, then a restart at 0 with
     * indexG9 that climbs by one per letter to 6 at indexM9.
     */
    public static int indexB9;
    public static int indexC1 = 2;
    /**
     * The 2-suffixed fields climb by one per letter from 0 here to 12 at indexO2.
     */
    public static int indexC2;
    public static int indexC3 = 2;
    public static int indexC4;
    public static int indexC5 = 4;
    public static int indexC6 = 6;
    public static int indexC7 = 4;
    public static int indexC8 = 13;
    public static int indexC9 = 1;
    /**
     * The bare-letter fields restart twice. They run 0 to 6 from indexD to indexJ, then 1 to 8
     * from indexL to indexS, then 0 to 5 from indexU to indexZ. Because of the restarts one value
     * can appear under up to three names; 4, for example, is held by indexH, indexO and indexY.
     */
    public static int indexD;
    /**
     * Opens the 0-suffixed run: 0 here, 1 at indexE0, then 3 at indexF0 with no 2 between. From
     * there it rises by one per letter to 23 at indexZ0.
     */
    public static int indexD0;
    public static int indexD2 = 1;
    public static int indexD3 = 3;
    public static int indexD4 = 1;
    public static int indexD5 = 5;
    public static int indexD6 = 9;
    public static int indexD7 = 5;
    public static int indexD8 = 14;
    public static int indexD9 = 2;
    public static int indexE = 1;
    public static int indexE0 = 1;
    /**
     * The 1-suffixed fields restart several times: 0 and 1 at indexE1 and indexF1, 0 to 2 from
     * indexH1 to indexJ1, and then 0 from indexL1 climbing by one per letter to 14 at indexZ1.
     */
    public static int indexE1;
    public static int indexE2 = 2;
    public static int indexE3 = 4;
    public static int indexE5 = 6;
    public static int indexE6 = 10;
    public static int indexE7 = 6;
    public static int indexE8 = 15;
    public static int indexF = 2;
    public static int indexF0 = 3;
    public static int indexF1 = 1;
    public static int indexF2 = 3;
    public static int indexF3 = 5;
    /**
     * The 4-suffixed fields only ever hold 0, 1 or 2, and they restart at 0 again and again. A
     * field holding 2, such as indexN4, needs an array of at least three entries. Against a
     * one-entry array such as idArrayCb, only the fields holding 0 stay in range.
     */
    public static int indexF4;
    public static int indexF5 = 7;
    public static int indexF7 = 7;
    public static int indexF8 = 16;
    public static int indexG = 3;
    public static int indexG0 = 4;
    public static int indexG2 = 4;
    public static int indexG3 = 6;
    public static int indexG4 = 1;
    public static int indexG5 = 8;
    public static int indexG6;
    public static int indexG7 = 8;
    public static int indexG8 = 17;
    public static int indexG9;
    public static int indexH = 4;
    public static int indexH0 = 5;
    public static int indexH1;
    public static int indexH2 = 5;
    public static int indexH3 = 7;
    public static int indexH5 = 9;
    public static int indexH6 = 2;
    public static int indexH7 = 9;
    public static int indexH8 = 18;
    public static int indexH9 = 1;
    public static int indexI = 5;
    public static int indexI0 = 6;
    public static int indexI1 = 1;
    public static int indexI2 = 6;
    public static int indexI3 = 8;
    public static int indexI4;
    public static int indexI5 = 10;
    public static int indexI6 = 3;
    public static int indexI7 = 10;
    public static int indexI8 = 19;
    public static int indexI9 = 2;
    public static int indexJ = 6;
    public static int indexJ0 = 7;
    public static int indexJ1 = 2;
    public static int indexJ2 = 7;
    public static int indexJ3 = 9;
    public static int indexJ4 = 1;
    public static int indexJ5 = 11;
    public static int indexJ6 = 4;
    public static int indexJ7 = 11;
    public static int indexJ8 = 20;
    public static int indexJ9 = 3;
    public static int indexK0 = 8;
    public static int indexK2 = 8;
    public static int indexK3 = 10;
    public static int indexK5 = 12;
    public static int indexK6 = 5;
    public static int indexK7 = 12;
    public static int indexK8 = 21;
    public static int indexK9 = 4;
    public static int indexL = 1;
    public static int indexL0 = 9;
    public static int indexL1;
    public static int indexL2 = 9;
    public static int indexL3 = 11;
    public static int indexL4;
    public static int indexL5 = 13;
    public static int indexL6 = 6;
    public static int indexL7 = 13;
    public static int indexL8 = 22;
    public static int indexL9 = 5;
    public static int indexM = 2;
    public static int indexM0 = 10;
    public static int indexM1 = 1;
    public static int indexM2 = 10;
    public static int indexM3 = 12;
    public static int indexM4 = 1;
    public static int indexM5 = 14;
    public static int indexM6 = 7;
    public static int indexM7 = 14;
    public static int indexM8 = 23;
    public static int indexM9 = 6;
    public static int indexN = 3;
    public static int indexN0 = 11;
    public static int indexN1 = 2;
    public static int indexN2 = 11;
    public static int indexN3 = 13;
    public static int indexN4 = 2;
    public static int indexN5 = 15;
    public static int indexN6 = 8;
    public static int indexN7 = 15;
    public static int indexN8 = 24;
    public static int indexO = 4;
    public static int indexO0 = 12;
    public static int indexO1 = 3;
    public static int indexO2 = 12;
    public static int indexO3 = 14;
    public static int indexO5 = 16;
    public static int indexO6 = 9;
    public static int indexO7 = 16;
    public static int indexO8 = 25;
    public static int indexP = 5;
    public static int indexP0 = 13;
    public static int indexP1 = 4;
    /**
     * Jumps from indexO2's 12 straight to 15, and no 2-suffixed field holds 13 or 14. Adding one
     * to a neighbour's value therefore does not give this field's value.
     */
    public static int indexP2 = 15;
    public static int indexP3 = 15;
    public static int indexP4;
    public static int indexP5 = 17;
    public static int indexP6 = 10;
    public static int indexP7 = 17;
    public static int indexP8 = 26;
    public static int indexQ = 6;
    public static int indexQ0 = 14;
    public static int indexQ1 = 5;
    public static int indexQ2 = 16;
    public static int indexQ3 = 16;
    public static int indexQ4 = 1;
    public static int indexQ5 = 18;
    public static int indexQ6 = 11;
    public static int indexQ7 = 18;
    public static int indexQ8 = 27;
    public static int indexR = 7;
    public static int indexR0 = 15;
    public static int indexR1 = 6;
    /**
     * Jumps from indexQ3's 16 to 19, and no 3-suffixed field holds 17 or 18. The run then
     * continues to 20 at indexS3.
     */
    public static int indexR3 = 19;
    public static int indexR4 = 2;
    public static int indexR5 = 19;
    public static int indexR6 = 12;
    public static int indexR7 = 19;
    public static int indexR8 = 28;
    public static int indexS = 8;
    public static int indexS0 = 16;
    public static int indexS1 = 7;
    public static int indexS2;
    public static int indexS3 = 20;
    public static int indexS5 = 20;
    public static int indexS6 = 13;
    public static int indexS7 = 20;
    public static int indexS8 = 29;
    public static int indexT0 = 17;
    public static int indexT1 = 8;
    public static int indexT4;
    public static int indexT6 = 14;
    public static int indexT7 = 21;
    public static int indexT8 = 30;
    public static int indexU;
    public static int indexU0 = 18;
    public static int indexU1 = 9;
    public static int indexU2;
    /**
     * Restarts the 3-suffixed fields at 0. indexV3 and indexW3 follow with 1 and 2, and indexY3
     * and indexZ3 repeat 1 and 2.
     */
    public static int indexU3;
    public static int indexU4 = 1;
    public static int indexU6 = 15;
    public static int indexU7 = 22;
    public static int indexU8 = 31;
    public static int indexV = 1;
    public static int indexV0 = 19;
    public static int indexV1 = 10;
    public static int indexV2 = 1;
    public static int indexV3 = 1;
    public static int indexV6 = 16;
    public static int indexV7 = 23;
    public static int indexV8 = 32;
    public static int indexW = 2;
    public static int indexW0 = 20;
    public static int indexW1 = 11;
    public static int indexW3 = 2;
    public static int indexW4;
    public static int indexW6 = 17;
    public static int indexW7 = 24;
    public static int indexW8 = 33;
    public static int indexX = 3;
    public static int indexX0 = 21;
    public static int indexX1 = 12;
    public static int indexX4 = 1;
    public static int indexX6 = 18;
    public static int indexX7 = 25;
    public static int indexX8 = 34;
    public static int indexY = 4;
    public static int indexY0 = 22;
    public static int indexY1 = 13;
    public static int indexY3 = 1;
    public static int indexY4 = 2;
    public static int indexY6 = 19;
    public static int indexY8 = 35;
    public static int indexZ = 5;
    public static int indexZ0 = 23;
    public static int indexZ1 = 14;
    public static int indexZ2;
    public static int indexZ3 = 2;
    /**
     * Falls back to 0 after the 5-suffixed run ends at 20, so it addresses the first slot like
     * indexA1 does.
     */
    public static int indexZ5;
    public static int indexZ6 = 20;
    /**
     * Holds 0 after the 7-suffixed run reaches 25 at indexX7, so the last name in this run
     * addresses the first slot.
     */
    public static int indexZ7;
    public static int indexZ8 = 36;
    /**
     * The 0b-suffixed fields run 6 to 10 from indexA0b to indexE0b. indexG0b and indexI0b are both
     * 0. Then indexJ0b starts at 1 and rises by one per letter to 16 at indexY0b.
     */
    public static int indexA0b = 6;
    /**
     * Continues numerically where indexZ0 stopped, 23 to 24. The 1b-suffixed run then climbs by
     * one per letter to 37 at indexN1b.
     */
    public static int indexA1b = 24;
    /**
     * The 2b-suffixed fields run 15 to 19 from here to indexE2b, then restart with indexG2b at 0
     * and indexH2b at 1.
     */
    public static int indexA2b = 15;
    /**
     * The 3b-suffixed fields hold only 0, 1 and 2 and restart repeatedly: 1 and 2 here and at
     * indexB3b, then 0 to 2 from indexG3b, then 0 and 1 at indexS3b and indexT3b, and 0 at
     * indexY3b.
     */
    public static int indexA3b = 1;
    /**
     * The 4b-suffixed fields start with 3 and 4 and then jump to 6 at indexC4b, so no field in
     * this first stretch holds 5. The run goes on to 9 at indexF4b.
     */
    public static int indexA4b = 3;
    /**
     * Holds 21, far above every other 7b-suffixed field, which stay between 0 and 7. An array
     * needs at least 22 entries for this position to be in range.
     */
    public static int indexA7b = 21;
    /**
     * The 8b-suffixed fields climb by one from 1 here to 10 at indexJ8b, then step to 12 and 14.
     * Later the run restarts at 0 with indexN8b and indexP8b and climbs from 1 at indexQ8b to 10
     * at indexZ8b.
     */
    public static int indexA8b = 1;
    /**
     * Takes over from indexZ8's 36. The 9b-suffixed run climbs by one per letter up to 54 at
     * indexR9b.
     */
    public static int indexA9b = 37;
    public static int indexB0b = 7;
    public static int indexB1b = 25;
    public static int indexB2b = 16;
    public static int indexB3b = 2;
    public static int indexB4b = 4;
    public static int indexB6b;
    public static int indexB8b = 2;
    public static int indexB9b = 38;
    public static int indexC0b = 8;
    public static int indexC1b = 26;
    public static int indexC2b = 17;
    /**
     * Jumps from indexB4b's 4 to 6, passing over 5. The run then continues by one per letter to 9
     * at indexF4b.
     */
    public static int indexC4b = 6;
    public static int indexC6b = 1;
    public static int indexC8b = 3;
    public static int indexC9b = 39;
    public static int indexD0b = 9;
    public static int indexD1b = 27;
    public static int indexD2b = 18;
    public static int indexD4b = 7;
    public static int indexD7b;
    public static int indexD8b = 4;
    public static int indexD9b = 40;
    public static int indexE0b = 10;
    public static int indexE1b = 28;
    public static int indexE2b = 19;
    public static int indexE4b = 8;
    public static int indexE7b = 1;
    public static int indexE8b = 5;
    public static int indexE9b = 41;
    public static int indexF1b = 29;
    public static int indexF4b = 9;
    public static int indexF7b = 2;
    public static int indexF8b = 6;
    public static int indexF9b = 42;
    public static int indexG0b;
    public static int indexG1b = 30;
    public static int indexG2b;
    public static int indexG3b;
    public static int indexG6b;
    public static int indexG7b = 3;
    public static int indexG8b = 7;
    public static int indexG9b = 43;
    public static int indexH1b = 31;
    public static int indexH2b = 1;
    public static int indexH3b = 1;
    public static int indexH4b;
    public static int indexH7b = 4;
    public static int indexH8b = 8;
    public static int indexH9b = 44;
    public static int indexI0b;
    public static int indexI1b = 32;
    public static int indexI3b = 2;
    public static int indexI4b = 1;
    public static int indexI6b;
    public static int indexI7b = 5;
    public static int indexI8b = 9;
    public static int indexI9b = 45;
    public static int indexJ0b = 1;
    public static int indexJ1b = 33;
    public static int indexJ4b = 2;
    public static int indexJ5b;
    public static int indexJ7b = 6;
    public static int indexJ8b = 10;
    public static int indexJ9b = 46;
    public static int indexK0b = 2;
    public static int indexK1b = 34;
    public static int indexK4b = 3;
    /**
     * The 5b-suffixed fields climb by one per letter from 0 at indexJ5b to 10 at indexT5b, then
     * restart at 0 with indexV5b.
     */
    public static int indexK5b = 1;
    public static int indexK7b = 7;
    /**
     * Jumps from indexJ8b's 10 to 12, and indexL8b then jumps again to 14. No 8b-suffixed field
     * holds 11 or 13.
     */
    public static int indexK8b = 12;
    public static int indexK9b = 47;
    /**
     * The bare b-suffixed fields run 0 to 7 from here to indexSb, then restart at 0 with indexVb
     * and 1 with indexWb.
     */
    public static int indexLb;
    public static int indexL0b = 3;
    public static int indexL1b = 35;
    public static int indexL4b = 4;
    public static int indexL5b = 2;
    public static int indexL6b;
    public static int indexL8b = 14;
    public static int indexL9b = 48;
    public static int indexMb = 1;
    public static int indexM0b = 4;
    public static int indexM1b = 36;
    public static int indexM4b = 5;
    public static int indexM5b = 3;
    /**
     * The 6b-suffixed fields climb by one from 1 here to 9 at indexU6b. Before that, indexB6b,
     * indexG6b, indexI6b and indexL6b all hold 0.
     */
    public static int indexM6b = 1;
    public static int indexM9b = 49;
    public static int indexNb = 2;
    public static int indexN0b = 5;
    public static int indexN1b = 37;
    public static int indexN4b = 6;
    public static int indexN5b = 4;
    public static int indexN6b = 2;
    public static int indexN8b;
    public static int indexN9b = 50;
    public static int indexOb = 3;
    public static int indexO0b = 6;
    /**
     * Jumps from indexN1b's 37 to 39, and no 1b-suffixed field holds 38. The run then ends at 41
     * with indexQ1b.
     */
    public static int indexO1b = 39;
    public static int indexO4b = 7;
    public static int indexO5b = 5;
    public static int indexO6b = 3;
    public static int indexO9b = 51;
    public static int indexPb = 4;
    public static int indexP0b = 7;
    public static int indexP1b = 40;
    public static int indexP4b = 8;
    public static int indexP5b = 6;
    public static int indexP6b = 4;
    public static int indexP8b;
    public static int indexP9b = 52;
    public static int indexQb = 5;
    public static int indexQ0b = 8;
    public static int indexQ1b = 41;
    public static int indexQ4b = 9;
    public static int indexQ5b = 7;
    public static int indexQ6b = 5;
    public static int indexQ8b = 1;
    public static int indexQ9b = 53;
    public static int indexRb = 6;
    public static int indexR0b = 9;
    public static int indexR5b = 8;
    public static int indexR6b = 6;
    public static int indexR8b = 2;
    public static int indexR9b = 54;
    public static int indexSb = 7;
    public static int indexS0b = 10;
    /**
     * Restarts the 1b-suffixed fields at 0. They climb by one per letter to 6 at indexY1b,
     * overlapping values already held by the 0b- and 4b-suffixed fields.
     */
    public static int indexS1b;
    public static int indexS3b;
    public static int indexS4b;
    public static int indexS5b = 9;
    public static int indexS6b = 7;
    public static int indexS7b;
    public static int indexS8b = 3;
    /**
     * Jumps from indexR9b's 54 to 57, and no 9b-suffixed field holds 55 or 56. The run then climbs
     * by one to 64 at indexZ9b, the largest value held by any index field here.
     */
    public static int indexS9b = 57;
    public static int indexT0b = 11;
    public static int indexT1b = 1;
    public static int indexT2b;
    public static int indexT3b = 1;
    public static int indexT4b = 1;
    public static int indexT5b = 10;
    public static int indexT6b = 8;
    public static int indexT8b = 4;
    public static int indexT9b = 58;
    public static int indexU0b = 12;
    public static int indexU1b = 2;
    /**
     * Follows indexT2b's 0 with 2, leaving no 2b-suffixed field at 1 in this stretch. It continues
     * to 5 at indexX2b.
     */
    public static int indexU2b = 2;
    public static int indexU4b = 2;
    public static int indexU6b = 9;
    public static int indexU7b;
    public static int indexU8b = 5;
    public static int indexU9b = 59;
    public static int indexVb;
    public static int indexV0b = 13;
    public static int indexV1b = 3;
    public static int indexV2b = 3;
    public static int indexV4b = 3;
    public static int indexV5b;
    public static int indexV7b = 1;
    public static int indexV8b = 6;
    public static int indexV9b = 60;
    public static int indexWb = 1;
    public static int indexW0b = 14;
    public static int indexW1b = 4;
    public static int indexW2b = 4;
    public static int indexW4b = 4;
    public static int indexW5b = 1;
    public static int indexW6b;
    public static int indexW7b = 2;
    public static int indexW8b = 7;
    public static int indexW9b = 61;
    public static int indexX0b = 15;
    public static int indexX1b = 5;
    public static int indexX2b = 5;
    public static int indexX4b = 5;
    public static int indexX6b = 1;
    public static int indexX8b = 8;
    public static int indexX9b = 62;
    public static int indexY0b = 16;
    public static int indexY1b = 6;
    public static int indexY3b;
    public static int indexY4b = 6;
    public static int indexY5b;
    public static int indexY6b = 2;
    public static int indexY7b;
    public static int indexY8b = 9;
    public static int indexY9b = 63;
    public static int indexZ2b;
    /**
     * Holds 10, while the 4b-suffixed fields just before it end at 6 with indexY4b, so its value
     * does not follow from its neighbours.
     */
    public static int indexZ4b = 10;
    public static int indexZ5b = 1;
    public static int indexZ6b = 3;
    public static int indexZ7b = 1;
    public static int indexZ8b = 10;
    public static int indexZ9b = 64;
    /**
     * Holds 29 entries in ascending order, so valid positions are 0 to 28. The value 2130968900 is
     * at position 12 here but at position 3 in idArrayKb and position 1 in idArrayT, so a position
     * found in one array cannot be reused to read the same value from another.
     */
    public static int[] idArrayAb = {2130968643, 2130968650, 2130968651, 2130968815, 2130968816, 2130968817, 2130968818,
            2130968819, 2130968820, 2130968858, 2130968875, 2130968876, 2130968900, 2130968987, 2130968994, 2130969000,
            2130969005, 2130969010, 2130969029, 2130969049, 2130969165, 2130969252, 2130969299, 2130969306, 2130969307,
            2130969414, 2130969418, 2130969523, 2130969535};
    /**
     * Has one entry, so only position 0 reads from it; any larger position throws
     * ArrayIndexOutOfBoundsException. Its value also opens idArrayP2b and idArrayQ3b.
     */
    public static int[] idArrayBb = {16842931};
    /**
     * Its single value is also position 0 of idArrayA0 and appears inside idArrayF9, idArrayK2b,
     * idArrayL2b and idArrayN2b.
     */
    public static int[] idArrayCb = {16843071};
    /**
     * Has length 0. A loop over it runs zero times, but indexing it throws
     * ArrayIndexOutOfBoundsException, even with a field holding 0. It is still a real array rather
     * than null, so reading its length is valid and gives 0.
     */
    public static int[] idArrayDb = new int[0];
    /**
     * Has six entries. Positions 0 and 1 match idArrayAb's first two, but position 2 holds
     * 2130968777 here against 2130968651 there, so arrays that share a prefix still diverge after
     * it.
     */
    public static int[] idArrayEb = {2130968643, 2130968650, 2130968777, 2130968987, 2130969418, 2130969535};
    public static int[] idArrayFb = {2130968920, 2130969037};
    /**
     * Has eight entries in ascending order, with the one smaller value first. Valid positions are
     * 0 to 7.
     */
    public static int[] idArrayGb = {16842994, 2130968702, 2130968703, 2130969154, 2130969155, 2130969248, 2130969369,
            2130969375};
    /**
     * Has the same six values in the same order as idArrayN7b, but each braced initializer creates
     * its own array. Arrays.equals on the two returns true while == returns false, and writing an
     * element of one leaves the other unchanged.
     */
    public static int[] idArrayHb = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its second value, 16843161, is position 0 of idArrayJb and the only entry of idArrayO7b.
     */
    public static int[] idArrayIb = {16842960, 16843161};
    public static int[] idArrayJb = {16843161, 16843849, 16843850, 16843851};
    /**
     * Has eight entries in ascending order. 2130968900 sits at position 3, after the three smaller
     * values.
     */
    public static int[] idArrayKb = {16842964, 16843919, 16844096, 2130968900, 2130968921, 2130969144, 2130969145, 2130969408};
    public static int[] idArrayTb = {2130969402, 2130969403, 2130969405, 2130969406};
    public static int[] idArrayUb = {2130969141, 2130969142};
    public static int[] idArrayXb = {16843033, 2130969393, 2130969520, 2130969521};
    public static int[] idArrayYb = {16843074, 2130969516, 2130969517, 2130969518};
    public static int[] idArrayZb = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Has 21 entries. Its first value, 16842804, is also position 0 of idArrayZb, idArrayC0,
     * idArrayO4, idArrayA9 and idArrayF9. Its values at positions 15 and 16 reappear at positions
     * 12 and 13 of idArrayY7.
     */
    public static int[] idArrayA = {16842804, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968884,
            2130968885, 2130968886, 2130968887, 2130968889, 2130968890, 2130968891, 2130968892, 2130968945, 2130968967,
            2130968976, 2130969071, 2130969147, 2130969458, 2130969492};
    /**
     * Has 127 entries in ascending order: the two smaller values come first, then the larger ones.
     * Valid positions run 0 to 126, which covers every value any index field here holds.
     */
    public static int[] idArrayB = {16842839, 16842926, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
            2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593, 2130968595, 2130968596,
            2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
            2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968617,
            2130968618, 2130968619, 2130968620, 2130968621, 2130968636, 2130968678, 2130968695, 2130968696, 2130968697,
            2130968698, 2130968699, 2130968704, 2130968705, 2130968727, 2130968736, 2130968785, 2130968786, 2130968787,
            2130968788, 2130968789, 2130968790, 2130968791, 2130968798, 2130968799, 2130968805, 2130968830, 2130968872,
            2130968873, 2130968874, 2130968877, 2130968879, 2130968894, 2130968895, 2130968897, 2130968898, 2130968899,
            2130969000, 2130969021, 2130969150, 2130969151, 2130969152, 2130969153, 2130969156, 2130969157, 2130969158,
            2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969276, 2130969277, 2130969278,
            2130969298, 2130969300, 2130969319, 2130969321, 2130969322, 2130969323, 2130969346, 2130969347, 2130969348,
            2130969349, 2130969385, 2130969386, 2130969425, 2130969469, 2130969471, 2130969472, 2130969473, 2130969475,
            2130969476, 2130969477, 2130969478, 2130969486, 2130969487, 2130969537, 2130969538, 2130969539, 2130969540,
            2130969578, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644,
            2130969645, 2130969646};
    public static int[] idArrayC = {2130968644, 2130968654, 2130968656, 2130969008, 2130969198, 2130969257, 2130969577};
    public static int[] idArrayK = {16843065, 2130968992, 2130969030, 2130969209, 2130969358, 2130969363, 2130969547,
            2130969550, 2130969552};
    /**
     * Has 11 entries. Positions 8 to 10 hold the same three values as positions 0 to 2 of
     * idArrayF3b, and 2130968900 is at position 1.
     */
    public static int[] idArrayT = {2130968652, 2130968900, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937,
            2130968995, 2130969269, 2130969271, 2130969272};
    public static int[] idArrayF0b = {2130969044};
    /**
     * Has 18 entries. Positions 12 to 15 equal all four entries of idArrayF3b, and positions 16
     * and 17 equal both entries of idArrayH4, so a read into one of these arrays maps to a shifted
     * position in the other.
     */
    public static int[] idArrayH0b = {16843039, 16843840, 2130968652, 2130968663, 2130968664, 2130968665, 2130968666,
            2130968667, 2130968669, 2130968670, 2130968671, 2130968982, 2130969269, 2130969271, 2130969272, 2130969275,
            2130969353, 2130969356};
    /**
     * Has a single entry, so only position 0 is valid.
     */
    public static int[] idArrayZ0b = {2130968622};
    /**
     * Has 13 entries. The values at positions 8 to 12 also occur in idArrayV6b at positions 0, 1,
     * 3, 4 and 6, because that array holds 2130968823 and 2130968826 between them.
     */
    public static int[] idArrayA0 = {16843071, 16843072, 2130968708, 2130968709, 2130968710, 2130968712, 2130968713,
            2130968714, 2130968821, 2130968822, 2130968824, 2130968825, 2130968827};
    /**
     * Its entries are in ascending order: the seven smaller values come first, starting with
     * 16842804, before the larger ones.
     */
    public static int[] idArrayC0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968730,
            2130968731, 2130968734, 2130968735, 2130968737, 2130968738, 2130968739, 2130968741, 2130968742, 2130968743,
            2130968744, 2130968745, 2130968746, 2130968747, 2130968752, 2130968753, 2130968754, 2130968756, 2130968770,
            2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968912, 2130968993, 2130969011,
            2130969015, 2130969334, 2130969353, 2130969356, 2130969365, 2130969488, 2130969497};
    /**
     * Has seven entries. 2130969350 and 2130969377 sit at positions 4 and 6 here but at positions
     * 1 and 2 in idArrayT3.
     */
    public static int[] idArrayR1b = {2130968729, 2130968748, 2130968749, 2130968750, 2130969350, 2130969376, 2130969377};
    public static int[] idArrayZ1b = {2130969031, 2130969033, 2130969034};
    public static int[] idArrayD1 = {2130968766, 2130968769};
    public static int[] idArrayG1 = {2130968767, 2130969190, 2130969351};
    public static int[] idArrayK1 = {2130968781, 2130968782, 2130968828, 2130968923, 2130968924, 2130968925, 2130968926,
            2130968927, 2130968928, 2130968929, 2130968932, 2130968978, 2130969201, 2130969341, 2130969343, 2130969409,
            2130969523, 2130969525, 2130969526, 2130969536};
    public static int[] idArrayF2b = {2130969079, 2130969080};
    public static int[] idArrayI2b = {16843173, 16843551, 2130968623};
    public static int[] idArrayJ2b = {16843015, 2130968700, 2130968706, 2130968707};
    /**
     * Starts with 16842948 and contains all five values of idArrayX5. 16842972, for example, is at
     * position 2 here but position 0 there.
     */
    public static int[] idArrayK2b = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968627,
            2130968658, 2130968659, 2130968660, 2130968726, 2130968810, 2130968811, 2130968883, 2130968947, 2130968948,
            2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957,
            2130968958, 2130968959, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130969081, 2130969082,
            2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091,
            2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100,
            2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
            2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
            2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969128,
            2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969139,
            2130969143, 2130969242, 2130969243, 2130969284, 2130969291, 2130969296, 2130969314, 2130969315, 2130969316,
            2130969555, 2130969557, 2130969559, 2130969583};
    public static int[] idArrayL2b = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968658, 2130968659, 2130968660, 2130968726,
            2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968807, 2130968810, 2130968811, 2130968947,
            2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956,
            2130968957, 2130968958, 2130968959, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130969073,
            2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089,
            2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
            2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
            2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
            2130969126, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969139, 2130969140, 2130969143};
    public static int[] idArrayM2b = {2130968813, 2130969295};
    public static int[] idArrayN2b = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968576, 2130968626, 2130968627, 2130968658, 2130968659, 2130968660, 2130968726, 2130968810, 2130968811,
            2130968871, 2130968883, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953,
            2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968961, 2130968962, 2130968963,
            2130968964, 2130968965, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087,
            2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
            2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969123, 2130969124, 2130969125,
            2130969126, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
            2130969136, 2130969139, 2130969143, 2130969242, 2130969243, 2130969284, 2130969291, 2130969296, 2130969316,
            2130969557, 2130969559};
    public static int[] idArrayO2b = {2130969067, 2130969407};
    public static int[] idArrayP2b = {16842931, 2130969076, 2130969077, 2130969078, 2130969127, 2130969137, 2130969138};
    public static int[] idArrayQ2b = {2130968634, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857,
            2130968859, 2130968860, 2130968861, 2130969207};
    public static int[] idArrayR2b = {2130968632, 2130968633, 2130968657, 2130968784, 2130968888, 2130968981, 2130969384,
            2130969504};
    public static int[] idArrayS2b = {2130968780, 2130968900, 2130968930, 2130968993, 2130969365, 2130969370};
    public static int[] idArrayY2b = {2130968661, 2130968662};
    public static int[] idArrayB2 = {16842766, 2130968652, 2130968653, 2130968675, 2130968900, 2130968912, 2130968938,
            2130968939, 2130968993, 2130969009, 2130969200, 2130969305, 2130969334, 2130969353, 2130969356, 2130969365,
            2130969574};
    /**
     * Its only value is also position 0 of idArrayY2b, which adds 2130968662 at position 1.
     */
    public static int[] idArrayR2 = {2130968661};
    public static int[] idArrayT2 = {2130969058, 2130969148};
    public static int[] idArrayW2 = {2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974};
    public static int[] idArrayX2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968966, 2130968975, 2130968976,
            2130968977, 2130969564};
    public static int[] idArrayY2 = {16843017, 16843264, 2130968979};
    public static int[] idArrayC3b = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
    public static int[] idArrayD3b = {16843173, 16844052};
    public static int[] idArrayE3b = {2130968625, 2130968672, 2130968694, 2130968829, 2130968849, 2130969022, 2130969023,
            2130969024, 2130969025, 2130969267, 2130969336, 2130969337, 2130969338, 2130969623};
    /**
     * Has four entries, so positions 0 to 3 are valid; the same run appears inside idArrayH0b and,
     * minus its last value, at the end of idArrayT.
     */
    public static int[] idArrayF3b = {2130969269, 2130969271, 2130969272, 2130969275};
    /**
     * Has 19 entries. From position 1 to 11 it matches positions 0 to 10 of idArrayN9, so a
     * position in that array plus one finds the same value here.
     */
    public static int[] idArrayJ3b = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968851, 2130968980, 2130969242, 2130969244, 2130969555, 2130969557,
            2130969559};
    /**
     * Has 21 entries and agrees with idArrayM3b at positions 0 to 15. The last five differ: they
     * run 2130969625 to 2130969629 here and 2130969624 to 2130969628 there.
     */
    public static int[] idArrayK3b = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968851, 2130968980, 2130969242, 2130969244, 2130969557, 2130969559, 2130969625, 2130969626,
            2130969627, 2130969628, 2130969629};
    public static int[] idArrayL3b = {2130968851, 2130968883, 2130968980, 2130969065, 2130969244, 2130969284, 2130969286,
            2130969287, 2130969288, 2130969289, 2130969378, 2130969557};
    /**
     * Has the same length, 21, as idArrayK3b. Its tail starts one value lower, so position 16
     * holds 2130969624 here and 2130969625 there.
     */
    public static int[] idArrayM3b = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968851, 2130968980, 2130969242, 2130969244, 2130969557, 2130969559, 2130969624, 2130969625,
            2130969626, 2130969627, 2130969628};
    public static int[] idArrayN3b = {2130968980, 2130969244, 2130969245, 2130969246, 2130969259, 2130969261, 2130969262,
            2130969561, 2130969562, 2130969563, 2130969580, 2130969581, 2130969582};
    public static int[] idArrayO3b = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968658, 2130968659, 2130968660, 2130968726, 2130968810, 2130968811, 2130969081, 2130969082, 2130969083,
            2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092,
            2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
            2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
            2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969128, 2130969129, 2130969130,
            2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969139, 2130969143, 2130969199,
            2130969203, 2130969208, 2130969212};
    /**
     * Holds 16842948 at position 1, while idArrayS9 holds it at position 0 and idArrayK2b and
     * idArrayE6b also start with it.
     */
    public static int[] idArrayP3b = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968876, 2130968878, 2130969204,
            2130969364};
    public static int[] idArrayQ3b = {16842931, 16842996, 16842997, 16843137};
    public static int[] idArrayR3b = {2130969028, 2130969032};
    /**
     * Its two values are consecutive, so position 1 equals position 0 plus one.
     */
    public static int[] idArrayU3b = {16843436, 16843437};
    /**
     * Its four values are consecutive, so position p holds 2130968645 + p; position 3 gives
     * 2130968648.
     */
    public static int[] idArrayV3b = {2130968645, 2130968646, 2130968647, 2130968648};
    /**
     * Its five values are consecutive, so position p holds 2130969167 + p; position 4 gives
     * 2130969171.
     */
    public static int[] idArrayW3b = {2130969167, 2130969168, 2130969169, 2130969170, 2130969171};
    /**
     * Its one value reappears at position 2 of idArrayJ6b.
     */
    public static int[] idArrayX3b = {16843296};
    public static int[] idArrayZ3b = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968652, 2130968653,
            2130968837, 2130968900, 2130969010, 2130969012, 2130969013, 2130969014, 2130969016, 2130969017, 2130969334,
            2130969353, 2130969356, 2130969410, 2130969411};
    public static int[] idArrayT3 = {2130968728, 2130969350, 2130969377};
    public static int[] idArrayX3 = {16843277, 2130968862, 2130968863, 2130968864, 2130968865, 2130969256, 2130969320,
            2130969647, 2130969648, 2130969649};
    public static int[] idArrayG4b = {16843191, 16843192, 16843193, 16843194, 2130969042, 2130969051, 2130969052, 2130969059,
            2130969060, 2130969064};
    public static int[] idArrayR4b = {16843237, 2130968711, 2130968730, 2130968732, 2130968733, 2130968734, 2130969334,
            2130969353, 2130969356, 2130969404, 2130969410, 2130969411};
    /**
     * Has the same two values as idArrayE4, in separate arrays; changing an element of one does
     * not affect the other. Its position 1 is the only value of idArrayR7b.
     */
    public static int[] idArrayB4 = {2130968706, 2130969575};
    public static int[] idArrayE4 = {2130968706, 2130969575};
    /**
     * This pair also closes idArrayH0b and appears inside idArrayC0, idArrayB2, idArrayZ3b,
     * idArrayR4b, idArrayX5b, idArrayV6b and idArrayO8b.
     */
    public static int[] idArrayH4 = {2130969353, 2130969356};
    /**
     * Differs from idArrayO4 only at position 0; positions 1 and 2 hold the same values in both.
     */
    public static int[] idArrayK4 = {16843958, 16844159, 2130969147};
    public static int[] idArrayO4 = {16842804, 16844159, 2130969147};
    public static int[] idArrayS4 = {2130968768, 2130969066};
    public static int[] idArrayV4 = {2130969251, 2130969415, 2130969524};
    public static int[] idArrayZ4 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Has 23 entries. 16842766 sits at position 1 here but at position 0 of idArrayZ4, idArrayB2,
     * idArrayF6 and idArrayO8b.
     */
    public static int[] idArrayA5b = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968594, 2130968614, 2130968616, 2130968624, 2130968814,
            2130969016, 2130969017, 2130969258, 2130969359, 2130969542};
    public static int[] idArrayB5b = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969304,
            2130969412};
    /**
     * Its six values are consecutive, so position p holds 2130969213 + p; position 3 gives
     * 2130969216.
     */
    public static int[] idArrayC5b = {2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218};
    public static int[] idArrayD5b = {2130968626, 2130968627, 2130968883, 2130969241, 2130969243, 2130969284, 2130969314,
            2130969315, 2130969316, 2130969557};
    public static int[] idArrayE5b = {2130969260, 2130969263};
    public static int[] idArrayF5b = {2130968630, 2130968850, 2130969073, 2130969219, 2130969242, 2130969366};
    public static int[] idArrayG5b = {2130968866, 2130969074};
    public static int[] idArrayH5b = {2130969455, 2130969456, 2130969457};
    public static int[] idArrayI5b = {2130968652, 2130968900, 2130969041, 2130969046, 2130969047, 2130969050, 2130969062,
            2130969063, 2130969064, 2130969070, 2130969205};
    public static int[] idArrayU5b = {2130968986, 2130969206};
    public static int[] idArrayX5b = {16842964, 16842973, 16843039, 2130968900, 2130968986, 2130969041, 2130969043, 2130969045,
            2130969046, 2130969047, 2130969048, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
            2130969057, 2130969061, 2130969064, 2130969205, 2130969353, 2130969356};
    public static int[] idArrayT5 = {2130968765, 2130969454};
    public static int[] idArrayU5 = {2130968635, 2130968880, 2130968881, 2130968882, 2130969146, 2130969195, 2130969202,
            2130969247, 2130969255, 2130969265, 2130969335, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392,
            2130969543, 2130969544, 2130969545};
    public static int[] idArrayV5 = {16843126, 16843465, 2130969266};
    public static int[] idArrayW5 = {2130969401};
    /**
     * Each of its five values also occurs in idArrayK2b, at other positions.
     */
    public static int[] idArrayX5 = {16842972, 16843551, 2130969115, 2130969242, 2130969583};
    /**
     * Its one value is position 1 of idArrayG1.
     */
    public static int[] idArrayY5 = {2130969190};
    public static int[] idArrayA6b = {2130969210, 2130969576};
    public static int[] idArrayD6b = {2130969268, 2130969274};
    public static int[] idArrayE6b = {16842948, 16842987, 16842993, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944,
            2130969075, 2130969333, 2130969383, 2130969394};
    public static int[] idArrayF6b = {2130969038};
    public static int[] idArrayH6b = {2130968668};
    public static int[] idArrayJ6b = {16842970, 16843039, 16843296, 16843364, 2130968770, 2130968806, 2130968867, 2130968983,
            2130969018, 2130969072, 2130969317, 2130969318, 2130969344, 2130969345, 2130969413, 2130969422, 2130969584};
    /**
     * Has ten entries that climb by one from 2130968832 except that 2130968837 is absent. Position
     * 4 holds 2130968836, but position 5 holds 2130968838, so the position-plus-start rule breaks
     * after position 4.
     */
    public static int[] idArrayK6b = {2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968838, 2130968839,
            2130968840, 2130968841, 2130968842};
    public static int[] idArrayV6b = {2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827,
            2130969353, 2130969356, 2130969410, 2130969411};
    public static int[] idArrayF6 = {16842766, 16842788, 16843078, 16843486, 16843487, 2130968984, 2130968985, 2130969068,
            2130969069, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969513, 2130969514, 2130969515,
            2130969519, 2130969547, 2130969548, 2130969549, 2130969551};
    public static int[] idArrayB7b = {2130969380, 2130969381, 2130969382};
    public static int[] idArrayC7b = {16843039, 2130968615, 2130968628, 2130968649, 2130968652, 2130968653, 2130968900,
            2130969196};
    public static int[] idArrayL7b = {16842930, 16843126, 16843131, 16843362, 2130969299};
    public static int[] idArrayM7b = {16842960, 2130968812};
    public static int[] idArrayN7b = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Its one value is position 0 of idArrayJb and position 1 of idArrayIb.
     */
    public static int[] idArrayO7b = {16843161};
    public static int[] idArrayP7b = {2130968868};
    public static int[] idArrayQ7b = {16843044, 16843045, 16843074, 2130969367, 2130969387, 2130969423, 2130969424, 2130969426,
            2130969510, 2130969511, 2130969512, 2130969546, 2130969553, 2130969554};
    /**
     * Its one value is position 1 of both idArrayB4 and idArrayE4.
     */
    public static int[] idArrayR7b = {2130969575};
    public static int[] idArrayT7b = {16842754, 16842994, 16843087};
    /**
     * Has 26 entries. Positions 0 to 22 hold 2130969427 + p, but 2130969450 is absent, so position
     * 23 holds 2130969451 and positions 23 to 25 hold 2130969428 + p.
     */
    public static int[] idArrayX7b = {2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433,
            2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442,
            2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969451, 2130969452,
            2130969453};
    /**
     * Has 16 entries. Positions 12 to 15 hold values found at positions 15, 16, 19 and 20 of
     * idArrayA.
     */
    public static int[] idArrayY7 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968967, 2130968976, 2130969458, 2130969492};
    public static int[] idArrayM8b = {2130969490};
    /**
     * Has 65 entries, so its last valid position is 64, the largest value any index field here
     * holds.
     */
    public static int[] idArrayO8b = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968683, 2130968684, 2130968685,
            2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968843,
            2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968904, 2130968905, 2130968906, 2130968907,
            2130968908, 2130968909, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919,
            2130968922, 2130968988, 2130968989, 2130968990, 2130968991, 2130968996, 2130968997, 2130968998, 2130968999,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969292, 2130969293, 2130969294, 2130969301,
            2130969302, 2130969303, 2130969353, 2130969356, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400,
            2130969419, 2130969420, 2130969421};
    public static int[] idArrayA9 = {16842804, 2130968910, 2130968911};
    /**
     * Has 30 entries. Positions 5 to 10 hold the same values as positions 3 to 8 of idArrayAb,
     * offset by two.
     */
    public static int[] idArrayE9 = {16842927, 16843072, 2130968701, 2130968778, 2130968779, 2130968815, 2130968816,
            2130968817, 2130968818, 2130968819, 2130968820, 2130969165, 2130969166, 2130969197, 2130969205, 2130969249,
            2130969250, 2130969299, 2130969414, 2130969416, 2130969417, 2130969523, 2130969527, 2130969528, 2130969529,
            2130969530, 2130969531, 2130969532, 2130969533, 2130969534};
    public static int[] idArrayF9 = {16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968652};
    /**
     * Has 12 entries, all of which occur in idArrayJ3b: position p here matches position p + 1
     * there for p from 0 to 10.
     */
    public static int[] idArrayN9 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969555};
    public static int[] idArrayO9 = {16842960, 2130968642, 2130968808, 2130968809, 2130968896, 2130969074, 2130969239,
            2130969284, 2130969395, 2130969556, 2130969558};
    public static int[] idArrayP9 = {2130968812, 2130969329, 2130969330, 2130969331, 2130969332};
    public static int[] idArrayQ9 = {16842752, 16842970, 2130969270, 2130969273, 2130969502};
    public static int[] idArrayR9 = {16842964, 2130968652, 2130968653};
    /**
     * Its single value opens idArrayK2b, idArrayL2b, idArrayN2b, idArrayO3b and idArrayE6b.
     */
    public static int[] idArrayS9 = {16842948};
    /**
     * Has three entries, so positions 0 to 2 are valid; a field holding 3 or more is out of range
     * here.
     */
    public static int[] idArrayT9 = {16842960, 16842994, 16842995};
}
