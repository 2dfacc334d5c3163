/*
 * Evaluates a fixed network of AND, OR, XOR and NOT steps over the numbered slice words of a
 * shared CipherState, reading and overwriting them in place, while the two byte-array arguments of
 * transform are never read or written. Only bitwise operators appear, so each bit position of the
 * words is an independent copy of the same boolean circuit, and one call runs as many parallel
 * instances as a word has bits. The words serve as inputs, outputs and scratch at once, so
 * statement order is the data flow: moving a line changes which version of a word it reads. The
 * circuit runs in layers; in each one a freshly finished word (slice34, slice149 with slice2,
 * slice135, slice63, slice132, slice117, slice55 and finally slice29) selects between pairs of
 * values prepared by earlier lines. Callers load the words before calling transform and read the
 * results from the same CipherState afterwards.
 */
package unnamed;

/**
 * Bitsliced boolean circuit over the words held in the shared state.
 * Every step reads and overwrites those words in place; the byte arrays
 * passed to {@link #transform(byte[], byte[])} are not touched.
 */
final class BitslicePermutation implements BlockTransform {

    /**
     * The only link to the data: every step reads and writes fields of this object, so its
     * contents before the call are the circuit inputs and its contents after the call are the
     * outputs.
     */
    private final CipherState state;

    /**
     * Keeps the reference it is given rather than a copy, so the permutation changes the very
     * CipherState the caller holds, and any other holder of that object sees the changes.
     */
    BitslicePermutation(CipherState state) {
        this.state = state;
    }

    /**
     * Both arrays are ignored and all results stay in state. Each line writes a shared field, so
     * two calls on the same CipherState must not run at the same time. A second call starts from
     * the words the first call left behind, not from the original ones.
     */
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Builds slice1 = ((slice26 & slice66) ^ slice139 | slice42) & ~slice124, one bit lane at
        // a time. Example lane: slice26=1, slice66=1, slice139=1, slice42=0, slice124=0 gives 1 ^
        // 1 = 0, then 0 | 0 = 0, so slice1 is 0 there. slice139 must be read here, before the
        // lines below rebuild it from slice26.
        state.slice1 = state.slice26 & state.slice66;
        state.slice1 = state.slice139 ^ state.slice1;
        state.slice1 = state.slice1 | state.slice42;
        state.slice1 = state.slice1 & ~state.slice124;
        // slice177 = slice50 ^ (slice26 & ~slice4) is folded into slice144, and the updated
        // slice144 into slice1. slice1 then keeps this value untouched until the slice34 stage
        // XORs it into slice21.
        state.slice177 = state.slice26 & ~state.slice4;
        state.slice177 = state.slice50 ^ state.slice177;
        state.slice144 = state.slice177 ^ state.slice144;
        state.slice1 = state.slice144 ^ state.slice1;
        // Reads the old slice181 before replacing it. The chain passes slice184 ^ (slice26 &
        // ~slice181) into slice138 and then into slice174, which waits for the slice34 selection
        // further down.
        state.slice181 = state.slice26 & ~state.slice181;
        state.slice181 = state.slice184 ^ state.slice181;
        state.slice138 = state.slice181 ^ state.slice138;
        state.slice174 = state.slice138 ^ state.slice174;
        // slice138 has already been folded into slice174, so it can take slice66 ^ (slice26 &
        // ~slice4). That value goes through slice100 into slice148, another operand of the slice34
        // stage.
        state.slice138 = state.slice26 & ~state.slice4;
        state.slice138 = state.slice66 ^ state.slice138;
        state.slice100 = state.slice138 ^ state.slice100;
        state.slice148 = state.slice100 ^ state.slice148;
        // slice100 is free again, so it takes slice26 & ~slice50. The XOR chain through slice44
        // leaves slice64, which slice34 later selects with.
        state.slice100 = state.slice26 & ~state.slice50;
        state.slice44 = state.slice100 ^ state.slice44;
        state.slice64 = state.slice44 ^ state.slice64;
        // slice139 is built in two steps. First slice180 ^ (slice26 & slice139) is accumulated
        // into slice168. Then the result is ANDed with slice42 and XORed with slice71, giving the
        // value the slice34 stage combines with slice1.
        state.slice139 = state.slice26 & state.slice139;
        state.slice139 = state.slice180 ^ state.slice139;
        state.slice168 = state.slice139 ^ state.slice168;
        state.slice139 = state.slice42 & state.slice139;
        state.slice139 = state.slice71 ^ state.slice139;
        // slice186 = slice168 ^ (slice124 | (slice127 ^ (slice42 & ~(slice186 ^ slice26)))). It
        // has to come after the slice168 update just above, because that update is part of its
        // value.
        state.slice186 = state.slice186 ^ state.slice26;
        state.slice186 = state.slice42 & ~state.slice186;
        state.slice186 = state.slice127 ^ state.slice186;
        state.slice186 = state.slice124 | state.slice186;
        state.slice186 = state.slice168 ^ state.slice186;
        // XOR chain: slice5 ends as the XOR of the original slice122, slice128, slice101, slice82
        // and slice5, and the middle words hold partial sums. A lane with values 1,1,0,0,1 gives
        // slice5 = 1. The next block reuses those middle words as scratch.
        state.slice128 = state.slice122 ^ state.slice128;
        state.slice101 = state.slice128 ^ state.slice101;
        state.slice82 = state.slice101 ^ state.slice82;
        state.slice5 = state.slice82 ^ state.slice5;
        // Combines slice5 with slice21 and slice37. slice82 = slice21 | slice5, slice101 = slice37
        // | slice21 | slice5, slice128 = slice5 & ~slice21, then slice82 = slice5 ^ (slice82 &
        // ~slice37). Lane slice5=1, slice21=0, slice37=0: slice82 = 1, slice101 = 1, slice128 = 1,
        // and the final slice82 = 1 ^ 1 = 0.
        state.slice82 = state.slice21 | state.slice5;
        state.slice101 = state.slice37 | state.slice82;
        state.slice128 = state.slice82 & ~state.slice21;
        state.slice82 = state.slice82 & ~state.slice37;
        state.slice82 = state.slice5 ^ state.slice82;
        // slice122 now holds slice5 & slice21. slice168 = slice128 ^ (slice37 | slice122) is XORed
        // into slice165, which later becomes part of slice82.
        state.slice122 = state.slice5 & state.slice21;
        state.slice168 = state.slice37 | state.slice122;
        state.slice168 = state.slice128 ^ state.slice168;
        state.slice165 = state.slice168 ^ state.slice165;
        // (slice37 | slice122) ^ slice122 equals slice37 & ~slice122. Lane slice37=1, slice122=1
        // gives 1 ^ 1 = 0; lane slice37=1, slice122=0 gives 1.
        state.slice128 = state.slice37 | state.slice122;
        state.slice128 = state.slice122 ^ state.slice128;
        // slice127 = slice122 & ~slice37 and slice71 = slice29 & (slice37 | slice122) are kept.
        // Both are XORed together with slice181 into the chain that builds slice34.
        state.slice127 = state.slice122 & ~state.slice37;
        state.slice71 = state.slice37 | state.slice122;
        state.slice71 = state.slice29 & state.slice71;
        // (slice122 & ~slice37) ^ slice122 equals slice122 & slice37, so slice180 becomes slice29
        // & ~(slice122 & slice37). Lane slice122=1, slice37=1 gives 0 ^ 1 = 1, and slice29 & 0 =
        // 0.
        state.slice180 = state.slice122 & ~state.slice37;
        state.slice180 = state.slice122 ^ state.slice180;
        state.slice180 = state.slice29 & ~state.slice180;
        // slice122 is reused for slice154 & ~slice5, where slice5 is the XOR-chain result. slice49
        // becomes slice121 | (slice122 ^ slice49).
        state.slice122 = state.slice154 & ~state.slice5;
        state.slice49 = state.slice122 ^ state.slice49;
        state.slice49 = state.slice121 | state.slice49;
        // (slice33 & ~slice122) ^ slice122 equals slice33 | slice122, so slice44 = (slice33 |
        // slice122) & ~slice121. Lane slice33=1, slice122=0, slice121=1 gives 1, then 1 & 0 = 0.
        state.slice44 = state.slice33 & ~state.slice122;
        state.slice44 = state.slice122 ^ state.slice44;
        state.slice44 = state.slice44 & ~state.slice121;
        // slice100 first carries slice5 ^ (slice33 & ~slice122) into slice49. It is then set again
        // to plain slice33 & ~slice122, because that operand is overwritten in between. The plain
        // form waits until slice91 is XORed into it.
        state.slice100 = state.slice33 & ~state.slice122;
        state.slice100 = state.slice5 ^ state.slice100;
        state.slice49 = state.slice100 ^ state.slice49;
        state.slice100 = state.slice33 & ~state.slice122;
        // slice138 = slice5 | slice122 feeds slice66, slice28 and slice181 before it is replaced
        // by slice122 ^ (slice33 & slice138). That last value stays in slice138 until it is XORed
        // with slice121 | slice91.
        state.slice138 = state.slice5 | state.slice122;
        state.slice66 = state.slice138 & ~state.slice121;
        state.slice28 = state.slice138 ^ state.slice28;
        state.slice181 = state.slice138 ^ state.slice33;
        state.slice138 = state.slice33 & state.slice138;
        state.slice138 = state.slice122 ^ state.slice138;
        state.slice184 = state.slice138 & ~state.slice121;
        // slice144 = slice33 & ~slice5 is used here and kept for the slice49 rebuild further down.
        // slice177 = slice51 | (slice181 ^ (slice121 | slice144)) uses slice181 = (slice5 |
        // slice122) ^ slice33.
        state.slice144 = state.slice33 & ~state.slice5;
        state.slice177 = state.slice121 | state.slice144;
        state.slice177 = state.slice181 ^ state.slice177;
        state.slice177 = state.slice51 | state.slice177;
        // slice181 = slice5 ^ slice21 feeds slice52, slice166, slice101 and slice128 below, and
        // later slice127. It must not change until all of them have read it.
        state.slice181 = state.slice5 ^ state.slice21;
        // slice52 = slice5 ^ (slice181 & ~slice37). slice166 = slice84 & ~(slice82 ^ (slice29 &
        // ~slice181)) reads slice84 before its update in the slice164 block.
        state.slice52 = state.slice181 & ~state.slice37;
        state.slice52 = state.slice5 ^ state.slice52;
        state.slice166 = state.slice29 & ~state.slice181;
        state.slice166 = state.slice82 ^ state.slice166;
        state.slice166 = state.slice84 & ~state.slice166;
        // slice101 still holds slice37 | slice21 | slice5. The step gives slice52 ^ (slice29 &
        // ~(slice181 ^ slice101)), and this value later goes into slice128.
        state.slice101 = state.slice181 ^ state.slice101;
        state.slice101 = state.slice29 & ~state.slice101;
        state.slice101 = state.slice52 ^ state.slice101;
        // slice181 & ~slice37 is computed again because slice52 was just overwritten. This time it
        // is XORed with slice21 rather than slice5. Lane slice5=1, slice21=0, slice37=0: slice181
        // = 1, so this form gives 1 and the earlier one gave 0.
        state.slice52 = state.slice181 & ~state.slice37;
        state.slice52 = state.slice21 ^ state.slice52;
        // slice52 is read twice, through slice29 & ~slice52, before it is replaced. The first
        // result goes into slice82 = slice165 ^ (slice84 & (slice5 ^ …)). The second gives slice52
        // = slice84 & ~(slice128 ^ …), where slice128 = slice37 & ~old slice122.
        state.slice82 = state.slice29 & ~state.slice52;
        state.slice82 = state.slice5 ^ state.slice82;
        state.slice82 = state.slice84 & state.slice82;
        state.slice82 = state.slice165 ^ state.slice82;
        state.slice52 = state.slice29 & ~state.slice52;
        state.slice52 = state.slice128 ^ state.slice52;
        state.slice52 = state.slice84 & ~state.slice52;
        // slice128 = slice101 ^ (slice84 & (slice168 ^ (slice29 & ~slice181))). This is the last
        // use of slice84 before the slice164 block changes it.
        state.slice128 = state.slice29 & ~state.slice181;
        state.slice128 = state.slice168 ^ state.slice128;
        state.slice128 = state.slice84 & state.slice128;
        state.slice128 = state.slice101 ^ state.slice128;
        // Splits slice128 by slice121. Where slice121 is 1, slice101 = 1 and slice128 keeps its
        // bit. Where it is 0, slice101 = slice128 and slice128 = 0. The two halves end up in
        // slice34 and slice149.
        state.slice101 = state.slice121 | state.slice128;
        state.slice128 = state.slice128 & state.slice121;
        // slice127 ^= slice181, then slice180 ^= slice127, then slice166 ^= slice180. Each step
        // needs the one before it.
        state.slice127 = state.slice181 ^ state.slice127;
        state.slice180 = state.slice127 ^ state.slice180;
        state.slice166 = state.slice180 ^ state.slice166;
        // Reads slice166 once through | slice121 and once through & slice121. Where slice121=1:
        // slice180 = ~slice82 and slice166 = slice82 ^ slice166. Where slice121=0: slice180 =
        // slice82 ^ slice166 and slice166 = slice82.
        state.slice180 = state.slice121 | state.slice166;
        state.slice180 = state.slice82 ^ state.slice180;
        // slice108 absorbs slice180. slice180 is then set to slice93 ^ slice108 and kept until the
        // slice132 stage folds it into slice162.
        state.slice108 = state.slice180 ^ state.slice108;
        state.slice180 = state.slice93 ^ state.slice108;
        state.slice166 = state.slice121 & state.slice166;
        state.slice166 = state.slice82 ^ state.slice166;
        state.slice164 = state.slice166 ^ state.slice164;
        // slice164 and slice38 are mixed with several words. slice41, slice84 and slice31 each
        // receive one XOR update, and the other words written here take plain AND, AND-NOT or XOR
        // combinations of slice38 and slice164.
        state.slice119 = state.slice164 & state.slice119;
        state.slice119 = state.slice131 ^ state.slice119;
        state.slice41 = state.slice119 ^ state.slice41;
        state.slice119 = state.slice164 ^ state.slice38;
        state.slice131 = state.slice38 & state.slice164;
        state.slice6 = state.slice164 & ~state.slice6;
        state.slice6 = state.slice173 ^ state.slice6;
        // Only from here does slice84 carry slice173 ^ (slice164 & ~slice6). The slice84 reads
        // above used the earlier value, and the slice139 and slice5 blocks below use this one.
        state.slice84 = state.slice6 ^ state.slice84;
        state.slice6 = state.slice38 & ~state.slice164;
        state.slice173 = state.slice38 & ~state.slice164;
        state.slice58 = state.slice164 & ~state.slice58;
        state.slice58 = state.slice172 ^ state.slice58;
        state.slice31 = state.slice58 ^ state.slice31;
        state.slice58 = state.slice38 & state.slice164;
        // slice83 = slice172 ^ (slice83 & ~slice164) ^ slice154. slice154 still holds its incoming
        // value, because it is not rebuilt until the slice20 block.
        state.slice83 = state.slice83 & ~state.slice164;
        state.slice83 = state.slice172 ^ state.slice83;
        state.slice83 = state.slice83 ^ state.slice154;
        // Finishes slice34 by XORing in slice101, which now contains slice127, slice71 and slice52
        // through the chain. slice34 is the selector for the next four steps.
        state.slice71 = state.slice127 ^ state.slice71;
        state.slice52 = state.slice71 ^ state.slice52;
        state.slice101 = state.slice52 ^ state.slice101;
        state.slice34 = state.slice101 ^ state.slice34;
        // Each pending word X from the slice26 lines is combined as Y ^ (slice34 & X) or Y ^
        // (slice34 & ~X). Where slice34=0, this leaves slice161 ^= slice68, slice7 ^= slice186,
        // slice47 ^= slice74 and slice21 ^= slice1.
        state.slice148 = state.slice34 & state.slice148;
        state.slice148 = state.slice68 ^ state.slice148;
        state.slice161 = state.slice148 ^ state.slice161;
        state.slice174 = state.slice34 & state.slice174;
        state.slice174 = state.slice186 ^ state.slice174;
        state.slice7 = state.slice174 ^ state.slice7;
        state.slice64 = state.slice34 & ~state.slice64;
        state.slice64 = state.slice74 ^ state.slice64;
        state.slice47 = state.slice64 ^ state.slice47;
        // Four words take the same slice47 & slice31. Each is used as its own accumulator later
        // (slice74, slice64, slice174, slice186), so one shared word would not work.
        state.slice64 = state.slice47 & state.slice31;
        state.slice74 = state.slice47 & state.slice31;
        state.slice174 = state.slice47 & state.slice31;
        state.slice186 = state.slice47 & state.slice31;
        state.slice139 = state.slice34 & ~state.slice139;
        state.slice139 = state.slice1 ^ state.slice139;
        state.slice21 = state.slice139 ^ state.slice21;
        // slice139 = slice84 | slice21 uses the updated slice84 and slice21. It is kept until the
        // slice5 block XORs slice5 & slice21 into it.
        state.slice139 = state.slice84 | state.slice21;
        // slice149 absorbs slice52 ^ (slice128 & slice121) and becomes, with slice2, the selector
        // pair for the next block.
        state.slice128 = state.slice52 ^ state.slice128;
        state.slice149 = state.slice128 ^ state.slice149;
        // Pairs are built as B ^ (slice149 & A) and then masked with slice2. Example: slice114 =
        // slice171 ^ (slice114 & slice149) and slice60 = slice114 ^ ((slice97 ^ (slice60 &
        // slice149)) & ~slice2). In a lane with slice149=0 and slice2=1, both give slice171.
        state.slice114 = state.slice114 & state.slice149;
        state.slice114 = state.slice171 ^ state.slice114;
        state.slice60 = state.slice60 & state.slice149;
        state.slice60 = state.slice97 ^ state.slice60;
        state.slice60 = state.slice60 & ~state.slice2;
        state.slice60 = state.slice114 ^ state.slice60;
        // slice114 is rebuilt as slice2 | (slice175 ^ (slice149 & ~slice81)). It reads slice175
        // before the next step replaces it, and slice81 before the slice135 block rebuilds it.
        state.slice114 = state.slice149 & ~state.slice81;
        state.slice114 = state.slice175 ^ state.slice114;
        state.slice114 = state.slice114 | state.slice2;
        state.slice175 = state.slice149 & ~state.slice142;
        state.slice175 = state.slice19 ^ state.slice175;
        state.slice175 = state.slice175 | state.slice2;
        // slice94 = slice2 & (slice142 ^ (slice149 & ~slice94)). Later slice171 is XORed in, and
        // the result is the B half of the pair that makes slice37.
        state.slice94 = state.slice149 & ~state.slice94;
        state.slice94 = state.slice142 ^ state.slice94;
        state.slice94 = state.slice2 & state.slice94;
        // slice56 = slice40 ^ (slice56 & slice149) is only a temporary. It is XORed into slice167
        // before slice56 is rebuilt.
        state.slice56 = state.slice56 & state.slice149;
        state.slice56 = state.slice40 ^ state.slice56;
        // slice171 still holds its incoming value, because the slice114 step above only read it.
        // It becomes slice81 ^ (slice149 | slice171) and is XORed into both slice114 and slice94.
        state.slice171 = state.slice149 | state.slice171;
        state.slice171 = state.slice81 ^ state.slice171;
        state.slice114 = state.slice171 ^ state.slice114;
        state.slice94 = state.slice171 ^ state.slice94;
        state.slice102 = state.slice102 ^ state.slice149;
        state.slice175 = state.slice102 ^ state.slice175;
        // slice167 = slice56 ^ (slice2 | (slice97 ^ (slice149 & slice167))). slice97 is read here
        // and again in the next step before it is overwritten.
        state.slice167 = state.slice149 & state.slice167;
        state.slice167 = state.slice97 ^ state.slice167;
        state.slice167 = state.slice167 | state.slice2;
        state.slice167 = state.slice56 ^ state.slice167;
        // Reads slice19 before slice19 ^= slice149 below changes it. slice56 = (slice2 | (slice19
        // & ~slice149)) ^ (slice95 ^ (slice149 & ~slice97)).
        state.slice56 = state.slice19 & ~state.slice149;
        state.slice56 = state.slice2 | state.slice56;
        state.slice97 = state.slice149 & ~state.slice97;
        state.slice97 = state.slice95 ^ state.slice97;
        state.slice56 = state.slice97 ^ state.slice56;
        // slice97 = (slice19 ^ slice149) ^ ((slice72 ^ (slice149 & ~slice24)) & ~slice2). Together
        // with slice56 it forms the pair that slice135 later turns into slice15.
        state.slice97 = state.slice149 & ~state.slice24;
        state.slice97 = state.slice72 ^ state.slice97;
        state.slice97 = state.slice97 & ~state.slice2;
        state.slice19 = state.slice19 ^ state.slice149;
        state.slice97 = state.slice19 ^ state.slice97;
        // slice136 = (slice2 | (slice158 ^ (slice149 & ~slice136))) ^ slice185 ^ (slice149 &
        // slice183). It pairs with slice60 for slice67.
        state.slice136 = state.slice149 & ~state.slice136;
        state.slice136 = state.slice158 ^ state.slice136;
        state.slice136 = state.slice2 | state.slice136;
        state.slice183 = state.slice149 & state.slice183;
        state.slice183 = state.slice185 ^ state.slice183;
        state.slice136 = state.slice183 ^ state.slice136;
        // Returns to slice33, the XOR-chain slice5 and the incoming slice154. slice183 = slice33 &
        // ~slice5, and slice185 = (slice183's value ^ slice122) & ~slice121, with slice122 =
        // slice154 & ~slice5.
        state.slice183 = state.slice33 & ~state.slice5;
        state.slice185 = state.slice33 & ~state.slice5;
        state.slice185 = state.slice122 ^ state.slice185;
        state.slice185 = state.slice185 & ~state.slice121;
        state.slice158 = state.slice154 | state.slice5;
        // slice33 & ~slice158 goes into three words because each is changed differently. The
        // slice72 step reads slice122 before the next line overwrites it. (slice33 & ~slice158) ^
        // slice158 equals slice33 | slice158.
        state.slice19 = state.slice33 & ~state.slice158;
        state.slice72 = state.slice33 & ~state.slice158;
        state.slice72 = state.slice122 ^ state.slice72;
        state.slice122 = state.slice33 & ~state.slice158;
        state.slice122 = state.slice158 ^ state.slice122;
        // slice158 = slice154 & slice5 is kept for slice166 in the slice132 chain. slice95 =
        // slice5 & ~slice154 drives the next steps.
        state.slice158 = state.slice154 & state.slice5;
        state.slice95 = state.slice5 & ~state.slice154;
        state.slice185 = state.slice95 ^ state.slice185;
        state.slice185 = state.slice51 | state.slice185;
        state.slice185 = state.slice49 ^ state.slice185;
        // (slice33 & ~slice95) ^ slice95 equals slice33 | slice95, so slice49 = slice51 |
        // (slice144 ^ (slice121 & ~(slice33 | slice95))), with slice144 still slice33 & ~slice5.
        state.slice49 = state.slice33 & ~state.slice95;
        state.slice49 = state.slice95 ^ state.slice49;
        state.slice49 = state.slice121 & ~state.slice49;
        state.slice49 = state.slice144 ^ state.slice49;
        state.slice49 = state.slice51 | state.slice49;
        // slice5 & ~slice95 equals slice5 & slice154. Lane slice5=1, slice154=1: slice95 = 0 and
        // slice144 = 1. Lane slice5=1, slice154=0: slice95 = 1 and slice144 = 0.
        state.slice144 = state.slice5 & ~state.slice95;
        state.slice102 = state.slice121 | state.slice144;
        state.slice91 = state.slice144 ^ state.slice91;
        state.slice177 = state.slice91 ^ state.slice177;
        // slice95 ^ (slice33 & slice95) equals slice95 & ~slice33. This slice91 feeds slice171,
        // slice66, slice144 and slice102.
        state.slice91 = state.slice33 & state.slice95;
        state.slice91 = state.slice95 ^ state.slice91;
        state.slice171 = state.slice91 & state.slice121;
        state.slice171 = state.slice144 ^ state.slice171;
        state.slice171 = state.slice51 | state.slice171;
        state.slice66 = state.slice91 ^ state.slice66;
        state.slice66 = state.slice51 | state.slice66;
        state.slice144 = state.slice121 | state.slice91;
        state.slice144 = state.slice138 ^ state.slice144;
        state.slice171 = state.slice144 ^ state.slice171;
        state.slice102 = state.slice91 ^ state.slice102;
        state.slice102 = state.slice102 & ~state.slice51;
        // slice91 = slice154 ^ slice5 is kept. The slice19, slice183, slice44 and slice166 steps
        // read it later, and the last line of the method reads it too.
        state.slice91 = state.slice154 ^ state.slice5;
        state.slice100 = state.slice91 ^ state.slice100;
        state.slice100 = state.slice100 & ~state.slice121;
        state.slice100 = state.slice122 ^ state.slice100;
        state.slice102 = state.slice100 ^ state.slice102;
        // slice135 absorbs slice171 ^ (slice123 & ~(slice100 ^ slice102)) and becomes the selector
        // for the pairs prepared with slice149.
        state.slice102 = state.slice123 & ~state.slice102;
        state.slice102 = state.slice171 ^ state.slice102;
        state.slice135 = state.slice102 ^ state.slice135;
        // slice102 = slice105 | (slice26 & slice135 & ~slice34) is kept until slice97 is XORed
        // into it, before slice45 is formed.
        state.slice102 = state.slice26 & state.slice135;
        state.slice102 = state.slice102 & ~state.slice34;
        state.slice102 = state.slice105 | state.slice102;
        // slice171 = slice10 ^ slice135, slice100 = slice26 & slice171 and slice122 = slice171 ^
        // slice26 are each kept for later steps of this block.
        state.slice171 = state.slice10 ^ state.slice135;
        state.slice100 = state.slice26 & state.slice171;
        state.slice122 = state.slice171 ^ state.slice26;
        // slice144 = slice10 & ~slice135. slice81 = slice105 | (slice10 ^ ((slice10 ^ (slice26 &
        // slice144)) | slice34)).
        state.slice144 = state.slice10 & ~state.slice135;
        state.slice138 = state.slice26 & state.slice144;
        state.slice138 = state.slice10 ^ state.slice138;
        state.slice81 = state.slice138 | state.slice34;
        state.slice81 = state.slice10 ^ state.slice81;
        state.slice81 = state.slice105 | state.slice81;
        // slice142 = slice26 & slice144 is read by two AND-NOT steps with slice34 before it
        // becomes slice52 ^ ((slice26 ^ (slice34 & slice142)) & ~slice105).
        state.slice142 = state.slice26 & state.slice144;
        state.slice128 = state.slice34 & ~state.slice142;
        state.slice128 = state.slice10 ^ state.slice128;
        state.slice52 = state.slice34 & ~state.slice142;
        state.slice52 = state.slice171 ^ state.slice52;
        state.slice142 = state.slice34 & state.slice142;
        state.slice142 = state.slice26 ^ state.slice142;
        state.slice142 = state.slice142 & ~state.slice105;
        state.slice142 = state.slice52 ^ state.slice142;
        state.slice52 = state.slice26 & ~state.slice144;
        state.slice52 = state.slice135 ^ state.slice52;
        // (slice26 & ~slice135) ^ slice135 equals slice26 | slice135. Lane slice26=1, slice135=0
        // gives 1; lane slice26=0, slice135=1 gives 0 ^ 1 = 1.
        state.slice1 = state.slice26 & ~state.slice135;
        state.slice1 = state.slice135 ^ state.slice1;
        state.slice148 = state.slice1 & ~state.slice34;
        state.slice148 = state.slice26 ^ state.slice148;
        state.slice148 = state.slice105 | state.slice148;
        state.slice1 = state.slice1 & ~state.slice34;
        // First use of slice135 as a selector: slice37 ^= slice94 ^ (slice135 & ~slice175). Where
        // slice135=0, slice37 gets slice94. Where slice135=1, it gets slice94 ^ ~slice175.
        state.slice175 = state.slice135 & ~state.slice175;
        state.slice175 = state.slice94 ^ state.slice175;
        state.slice37 = state.slice175 ^ state.slice37;
        // Derives six words from the new slice37 and slice7, kept for the slice29 stage. slice68 =
        // slice37 & ~(slice7 & slice37) equals slice37 & ~slice7. In a lane with both bits 1,
        // slice94 = 1 and slice68 = 0.
        state.slice175 = state.slice7 ^ state.slice37;
        state.slice94 = state.slice7 & state.slice37;
        state.slice68 = state.slice37 & ~state.slice94;
        state.slice101 = state.slice37 & ~state.slice7;
        state.slice71 = state.slice7 | state.slice37;
        state.slice127 = state.slice71 & ~state.slice37;
        state.slice172 = state.slice7 & ~state.slice37;
        // Same selection for slice89, from the slice167/slice114 pair. slice114 is read here
        // before being reused as slice10 | slice135.
        state.slice167 = state.slice135 & ~state.slice167;
        state.slice167 = state.slice114 ^ state.slice167;
        state.slice89 = state.slice167 ^ state.slice89;
        // slice167 = slice34 & (slice144 ^ (slice26 & slice135 & slice10)). It later takes
        // slice114 ^ slice26 and passes the total into slice81.
        state.slice167 = state.slice135 & state.slice10;
        state.slice167 = state.slice26 & state.slice167;
        state.slice167 = state.slice144 ^ state.slice167;
        state.slice167 = state.slice34 & state.slice167;
        state.slice114 = state.slice10 | state.slice135;
        state.slice166 = state.slice26 & ~state.slice114;
        state.slice166 = state.slice144 ^ state.slice166;
        state.slice166 = state.slice166 & ~state.slice34;
        state.slice144 = state.slice114 ^ state.slice26;
        state.slice167 = state.slice144 ^ state.slice167;
        state.slice81 = state.slice167 ^ state.slice81;
        // slice100 = slice138 ^ ((slice114 ^ slice100) | slice34), where slice114 = slice10 |
        // slice135 and slice100 = slice26 & (slice10 ^ slice135).
        state.slice100 = state.slice114 ^ state.slice100;
        state.slice100 = state.slice100 | state.slice34;
        state.slice100 = state.slice138 ^ state.slice100;
        // slice67 ^= slice136 ^ (slice135 & ~slice60). After that, slice60 is free for slice34 &
        // ~(slice26 & ~slice135).
        state.slice60 = state.slice135 & ~state.slice60;
        state.slice60 = state.slice136 ^ state.slice60;
        state.slice67 = state.slice60 ^ state.slice67;
        state.slice60 = state.slice26 & ~state.slice135;
        state.slice60 = state.slice34 & ~state.slice60;
        // slice136 = slice81 ^ (slice2 & ~(slice100 ^ ((slice10 ^ ((slice171 ^ (slice26 &
        // slice135)) | slice34)) & ~slice105))). It is XORed into slice134.
        state.slice136 = state.slice26 & state.slice135;
        state.slice136 = state.slice171 ^ state.slice136;
        state.slice136 = state.slice136 | state.slice34;
        state.slice136 = state.slice10 ^ state.slice136;
        state.slice136 = state.slice136 & ~state.slice105;
        state.slice136 = state.slice100 ^ state.slice136;
        state.slice136 = state.slice2 & ~state.slice136;
        state.slice136 = state.slice81 ^ state.slice136;
        state.slice134 = state.slice136 ^ state.slice134;
        // slice15 ^= slice56 ^ (slice135 & ~slice97). This is the last pair from the slice149
        // block.
        state.slice97 = state.slice135 & ~state.slice97;
        state.slice97 = state.slice56 ^ state.slice97;
        state.slice15 = state.slice97 ^ state.slice15;
        // slice97 = slice135 & ~slice10, so slice135 & ~slice97 equals slice135 & slice10. Lane
        // slice135=1, slice10=1: slice97 = 0 and the mask is 1.
        state.slice97 = state.slice135 & ~state.slice10;
        state.slice56 = state.slice135 & ~state.slice97;
        state.slice56 = state.slice34 & ~state.slice56;
        state.slice56 = state.slice105 | state.slice56;
        state.slice56 = state.slice128 ^ state.slice56;
        state.slice56 = state.slice2 & ~state.slice56;
        // slice39 absorbs slice142 ^ (slice2 & (slice166 ^ (slice105 | (slice97 ^ slice1)))). It
        // needs slice1 = (slice26 | slice135) & ~slice34 from above.
        state.slice1 = state.slice97 ^ state.slice1;
        state.slice1 = state.slice105 | state.slice1;
        state.slice1 = state.slice166 ^ state.slice1;
        state.slice1 = state.slice2 & state.slice1;
        state.slice1 = state.slice142 ^ state.slice1;
        state.slice39 = state.slice1 ^ state.slice39;
        // Builds, from slice39, slice31, slice47 and slice89, the pairs that slice63 selects
        // between later. slice1 = slice39 & slice31, and slice142 = slice89 & ~(slice39 ^ (slice47
        // & slice1)).
        state.slice1 = state.slice39 & state.slice31;
        state.slice142 = state.slice47 & state.slice1;
        state.slice142 = state.slice39 ^ state.slice142;
        state.slice142 = state.slice89 & ~state.slice142;
        state.slice166 = state.slice47 & state.slice1;
        state.slice128 = state.slice47 & ~state.slice39;
        state.slice128 = state.slice31 ^ state.slice128;
        state.slice128 = state.slice128 | state.slice89;
        state.slice136 = state.slice39 & state.slice7;
        state.slice81 = state.slice7 & ~state.slice136;
        state.slice186 = state.slice39 ^ state.slice186;
        state.slice100 = state.slice47 & ~state.slice39;
        state.slice171 = state.slice39 & ~state.slice7;
        // slice167 = slice31 ^ slice39 feeds slice144, slice82, slice181, slice168, slice74 and
        // slice165, so it must stay unchanged through this block.
        state.slice167 = state.slice31 ^ state.slice39;
        state.slice144 = state.slice47 & ~state.slice167;
        state.slice144 = state.slice31 ^ state.slice144;
        state.slice144 = state.slice89 & state.slice144;
        state.slice144 = state.slice39 ^ state.slice144;
        state.slice82 = state.slice47 & ~state.slice167;
        state.slice82 = state.slice1 ^ state.slice82;
        state.slice82 = state.slice82 & ~state.slice89;
        state.slice181 = state.slice47 & state.slice167;
        state.slice168 = state.slice47 & state.slice167;
        state.slice74 = state.slice167 ^ state.slice74;
        state.slice74 = state.slice74 & ~state.slice89;
        state.slice165 = state.slice47 & ~state.slice167;
        state.slice176 = state.slice39 & state.slice15;
        // slice182 = slice31 | slice39 and slice100 = slice182 ^ (slice47 & ~slice39). slice111 =
        // slice168 ^ (slice100 | slice89), where slice168 = slice47 & slice167.
        state.slice182 = state.slice31 | state.slice39;
        state.slice100 = state.slice182 ^ state.slice100;
        state.slice111 = state.slice100 | state.slice89;
        state.slice111 = state.slice168 ^ state.slice111;
        state.slice142 = state.slice100 ^ state.slice142;
        // slice182 is reused as slice1 ^ (slice47 & ~(slice31 | slice39)) and XORed into slice74
        // before it is ANDed with slice89.
        state.slice182 = state.slice47 & ~state.slice182;
        state.slice182 = state.slice1 ^ state.slice182;
        state.slice74 = state.slice182 ^ state.slice74;
        state.slice182 = state.slice89 & state.slice182;
        state.slice1 = state.slice7 & ~state.slice39;
        // slice100 = slice31 & ~slice39. It feeds slice181, slice178 and slice174 before being
        // widened below.
        state.slice100 = state.slice31 & ~state.slice39;
        state.slice181 = state.slice100 ^ state.slice181;
        state.slice128 = state.slice181 ^ state.slice128;
        state.slice181 = state.slice100 | state.slice89;
        state.slice178 = state.slice47 & ~state.slice100;
        state.slice174 = state.slice100 ^ state.slice174;
        state.slice99 = state.slice174 & ~state.slice89;
        state.slice99 = state.slice186 ^ state.slice99;
        state.slice174 = state.slice174 & ~state.slice89;
        state.slice174 = state.slice31 ^ state.slice174;
        // (slice31 & ~slice39) | slice39 equals slice31 | slice39. Lane slice31=1, slice39=1 gives
        // 0 | 1 = 1.
        state.slice100 = state.slice100 | state.slice39;
        state.slice163 = state.slice47 & state.slice100;
        state.slice163 = state.slice163 & ~state.slice89;
        state.slice165 = state.slice100 ^ state.slice165;
        state.slice165 = state.slice89 & state.slice165;
        state.slice165 = state.slice168 ^ state.slice165;
        state.slice168 = state.slice47 & state.slice100;
        state.slice168 = state.slice100 ^ state.slice168;
        state.slice168 = state.slice168 & ~state.slice89;
        state.slice168 = state.slice186 ^ state.slice168;
        // slice100 = (slice39 | slice7) & ~slice7 equals slice39 & ~slice7.
        state.slice186 = state.slice39 | state.slice7;
        state.slice100 = state.slice186 & ~state.slice7;
        state.slice113 = state.slice15 | state.slice100;
        // slice155 = slice39 & ~slice31 feeds slice166, slice178 and slice64. The slice166 step
        // here still reads slice47 & slice1.
        state.slice155 = state.slice39 & ~state.slice31;
        state.slice166 = state.slice155 ^ state.slice166;
        state.slice182 = state.slice166 ^ state.slice182;
        state.slice166 = state.slice166 & ~state.slice89;
        state.slice166 = state.slice39 ^ state.slice166;
        state.slice178 = state.slice155 ^ state.slice178;
        state.slice181 = state.slice178 ^ state.slice181;
        state.slice178 = state.slice47 & state.slice155;
        state.slice178 = state.slice167 ^ state.slice178;
        state.slice163 = state.slice178 ^ state.slice163;
        // slice64 = slice155 ^ (slice47 & slice31) is read by slice178 before its own & ~slice89
        // step. This closes the slice63 pairs.
        state.slice64 = state.slice155 ^ state.slice64;
        state.slice178 = state.slice64 & ~state.slice89;
        state.slice178 = state.slice155 ^ state.slice178;
        state.slice64 = state.slice64 & ~state.slice89;
        state.slice64 = state.slice47 ^ state.slice64;
        state.slice155 = state.slice39 ^ state.slice7;
        // Back to the slice26/slice34 words: slice60 gains (slice26 & slice97) and slice122 ^
        // (slice34 & ~slice97), where slice97 = slice135 & ~slice10. slice56 then absorbs slice60
        // and slice33.
        state.slice167 = state.slice26 & state.slice97;
        state.slice60 = state.slice167 ^ state.slice60;
        state.slice60 = state.slice60 & ~state.slice105;
        state.slice167 = state.slice34 & ~state.slice97;
        state.slice167 = state.slice122 ^ state.slice167;
        state.slice60 = state.slice167 ^ state.slice60;
        state.slice56 = state.slice60 ^ state.slice56;
        state.slice56 = state.slice56 ^ state.slice33;
        // slice97 = slice114 ^ (slice26 & ~slice97). It feeds slice114 = slice52 ^ (slice34 &
        // ~slice97) and then slice148 = slice2 & ~(slice114 ^ slice148).
        state.slice97 = state.slice26 & ~state.slice97;
        state.slice97 = state.slice114 ^ state.slice97;
        state.slice114 = state.slice34 & ~state.slice97;
        state.slice114 = state.slice52 ^ state.slice114;
        state.slice148 = state.slice114 ^ state.slice148;
        state.slice148 = state.slice2 & ~state.slice148;
        // slice97 = slice138 ^ (slice34 & slice97) is XORed into slice102, and slice102 into
        // slice148. The total updates slice45.
        state.slice97 = state.slice34 & state.slice97;
        state.slice97 = state.slice138 ^ state.slice97;
        state.slice102 = state.slice97 ^ state.slice102;
        state.slice148 = state.slice102 ^ state.slice148;
        state.slice45 = state.slice148 ^ state.slice45;
        // slice148 and slice102 both take slice7 & slice45, and slice127 becomes slice45 &
        // ~(slice7 & ~slice37). All three wait for the slice29 stage.
        state.slice148 = state.slice7 & state.slice45;
        state.slice102 = state.slice7 & state.slice45;
        state.slice127 = state.slice45 & ~state.slice127;
        // slice91 = slice154 ^ slice5 is XORed into slice19 = slice33 & ~(slice154 | slice5) and
        // into slice183 = slice33 & ~slice5. These feed slice184 and the chain slice44 to slice49.
        state.slice19 = state.slice91 ^ state.slice19;
        state.slice184 = state.slice19 ^ state.slice184;
        state.slice183 = state.slice91 ^ state.slice183;
        state.slice44 = state.slice183 ^ state.slice44;
        state.slice49 = state.slice44 ^ state.slice49;
        // slice44 = slice49 ^ (slice123 & ~(slice72 ^ ((slice154 ^ (slice33 & ~slice91)) &
        // ~slice51))). It updates slice20.
        state.slice44 = state.slice33 & ~state.slice91;
        state.slice44 = state.slice154 ^ state.slice44;
        state.slice44 = state.slice44 & ~state.slice51;
        state.slice44 = state.slice72 ^ state.slice44;
        state.slice44 = state.slice123 & ~state.slice44;
        state.slice44 = state.slice49 ^ state.slice44;
        state.slice20 = state.slice44 ^ state.slice20;
        // (slice4 | slice20) & ~slice4 equals slice20 & ~slice4. Lane slice4=1 gives 0; lane
        // slice4=0, slice20=1 gives 1.
        state.slice44 = state.slice4 | state.slice20;
        state.slice44 = state.slice44 & ~state.slice4;
        // slice36 | slice44 goes into four words, each later changed on its own: slice49 ^=
        // slice4, slice72 ^= slice44, slice154 ^= slice97, and slice183 is read as it is.
        state.slice49 = state.slice36 | state.slice44;
        state.slice49 = state.slice4 ^ state.slice49;
        state.slice72 = state.slice36 | state.slice44;
        state.slice154 = state.slice36 | state.slice44;
        state.slice183 = state.slice36 | state.slice44;
        // slice19 = slice140 & ~(slice44 ^ (slice4 & ~slice20 & ~slice36)).
        state.slice19 = state.slice4 & ~state.slice20;
        state.slice19 = state.slice19 & ~state.slice36;
        state.slice19 = state.slice44 ^ state.slice19;
        state.slice19 = state.slice140 & ~state.slice19;
        // slice4 & ~(slice20 & slice4) equals slice4 & ~slice20, which is stored in slice97.
        // slice138 = (slice20 & slice4) ^ (slice36 | slice97).
        state.slice44 = state.slice20 & state.slice4;
        state.slice97 = state.slice4 & ~state.slice44;
        state.slice138 = state.slice36 | state.slice97;
        state.slice138 = state.slice44 ^ state.slice138;
        // slice44 = slice20 & ~slice4 is read by the slice72 and slice114 steps before it is
        // rewritten as slice97 ^ (slice44 & ~slice36).
        state.slice44 = state.slice20 & ~state.slice4;
        state.slice72 = state.slice44 ^ state.slice72;
        state.slice72 = state.slice140 & ~state.slice72;
        state.slice114 = state.slice44 & ~state.slice36;
        state.slice114 = state.slice140 & ~state.slice114;
        state.slice44 = state.slice44 & ~state.slice36;
        state.slice44 = state.slice97 ^ state.slice44;
        state.slice72 = state.slice44 ^ state.slice72;
        state.slice114 = state.slice44 ^ state.slice114;
        // slice97 becomes slice20 ^ slice4. slice44 = slice154 ^ (slice140 & slice20) is kept
        // until the slice49 step after the slice63 stage.
        state.slice44 = state.slice140 & state.slice20;
        state.slice97 = state.slice20 ^ state.slice4;
        state.slice154 = state.slice97 ^ state.slice154;
        state.slice44 = state.slice154 ^ state.slice44;
        // slice154 = slice12 & (slice49 ^ (slice140 & slice97)), after which slice49 is rebuilt as
        // slice20 ^ (slice36 | slice97).
        state.slice154 = state.slice140 & state.slice97;
        state.slice154 = state.slice49 ^ state.slice154;
        state.slice154 = state.slice154 & state.slice12;
        state.slice49 = state.slice36 | state.slice97;
        state.slice49 = state.slice20 ^ state.slice49;
        state.slice19 = state.slice49 ^ state.slice19;
        state.slice154 = state.slice19 ^ state.slice154;
        // Splits slice154 by slice124 into slice124 & ~slice154 and slice154 & ~slice124. slice63
        // ^= slice52 ^ the first and slice53 ^= slice52 ^ the second. Where slice124=1: slice63 ^=
        // slice52 ^ ~slice154 and slice53 ^= slice52.
        state.slice19 = state.slice124 & ~state.slice154;
        state.slice154 = state.slice154 & ~state.slice124;
        // slice49 = slice4 ^ (slice36 | slice97). slice52 = slice72 ^ (slice12 & (slice183 ^
        // (slice140 & ~slice49))).
        state.slice49 = state.slice36 | state.slice97;
        state.slice49 = state.slice4 ^ state.slice49;
        state.slice52 = state.slice140 & ~state.slice49;
        state.slice52 = state.slice183 ^ state.slice52;
        state.slice52 = state.slice12 & state.slice52;
        state.slice52 = state.slice72 ^ state.slice52;
        state.slice19 = state.slice52 ^ state.slice19;
        state.slice63 = state.slice19 ^ state.slice63;
        // slice63 selects each pair from the slice39 block as B ^ (slice63 & A) or B ^ (slice63 &
        // ~A). Where slice63=0, slice178 = slice166, slice142 = slice181, slice99 = slice168, and
        // so on.
        state.slice178 = state.slice63 & state.slice178;
        state.slice178 = state.slice166 ^ state.slice178;
        state.slice142 = state.slice63 & state.slice142;
        state.slice142 = state.slice181 ^ state.slice142;
        state.slice99 = state.slice63 & ~state.slice99;
        state.slice99 = state.slice168 ^ state.slice99;
        state.slice174 = state.slice63 & ~state.slice174;
        state.slice174 = state.slice163 ^ state.slice174;
        state.slice82 = state.slice63 & ~state.slice82;
        state.slice82 = state.slice74 ^ state.slice82;
        state.slice111 = state.slice63 & state.slice111;
        state.slice111 = state.slice165 ^ state.slice111;
        state.slice182 = state.slice63 & ~state.slice182;
        state.slice182 = state.slice128 ^ state.slice182;
        state.slice64 = state.slice63 & state.slice64;
        state.slice64 = state.slice144 ^ state.slice64;
        state.slice154 = state.slice52 ^ state.slice154;
        state.slice53 = state.slice154 ^ state.slice53;
        // slice49 = slice44 ^ (slice12 & ~(slice4 ^ (slice140 & ~slice49))), using slice44 from
        // the slice140 & slice20 step.
        state.slice49 = state.slice140 & ~state.slice49;
        state.slice49 = state.slice4 ^ state.slice49;
        state.slice49 = state.slice12 & ~state.slice49;
        state.slice49 = state.slice44 ^ state.slice49;
        state.slice97 = state.slice140 & state.slice97;
        state.slice97 = state.slice138 ^ state.slice97;
        state.slice97 = state.slice12 & state.slice97;
        state.slice97 = state.slice114 ^ state.slice97;
        // The slice124 split again: slice11 ^= slice49 ^ (slice124 & ~slice97), then slice97 =
        // slice49 ^ (slice97 & ~slice124) ^ slice123. slice97 must be read here before that
        // rewrite.
        state.slice114 = state.slice124 & ~state.slice97;
        state.slice114 = state.slice49 ^ state.slice114;
        state.slice11 = state.slice114 ^ state.slice11;
        // (slice11 & ~slice41) ^ slice41 equals slice11 | slice41. (slice11 & slice41) ^ slice41
        // equals slice41 & ~slice11. Lane slice11=1, slice41=0: 1 and 0.
        state.slice114 = state.slice11 & ~state.slice41;
        state.slice114 = state.slice41 ^ state.slice114;
        state.slice138 = state.slice11 & state.slice41;
        state.slice44 = state.slice11 & state.slice41;
        state.slice44 = state.slice41 ^ state.slice44;
        state.slice154 = state.slice44 & ~state.slice134;
        state.slice154 = state.slice138 ^ state.slice154;
        state.slice44 = state.slice44 & ~state.slice134;
        state.slice138 = state.slice11 & ~state.slice41;
        state.slice97 = state.slice97 & ~state.slice124;
        state.slice97 = state.slice49 ^ state.slice97;
        state.slice97 = state.slice97 ^ state.slice123;
        // slice97 and slice83 combos: (slice97 & ~slice83) | slice83 equals slice97 | slice83.
        // slice181 = slice83 & ~(slice83 & ~slice97) equals slice83 & slice97.
        state.slice49 = state.slice97 & ~state.slice83;
        state.slice52 = state.slice49 | state.slice83;
        state.slice144 = state.slice97 | state.slice83;
        // slice128 and slice165 both take slice67 | slice97 | slice83. slice165 then absorbs
        // slice83 & ~slice97, and slice128 later absorbs slice117 & slice74.
        state.slice128 = state.slice67 | state.slice144;
        state.slice165 = state.slice67 | state.slice144;
        state.slice74 = state.slice97 ^ state.slice83;
        state.slice163 = state.slice83 & state.slice97;
        state.slice168 = state.slice83 & ~state.slice97;
        state.slice165 = state.slice168 ^ state.slice165;
        state.slice181 = state.slice83 & ~state.slice168;
        // slice166 = (slice154 & slice5) ^ (slice33 & (slice154 ^ slice5)), using slice154 and
        // slice5 from before their rebuilds. The chain through slice125 updates slice132.
        state.slice166 = state.slice33 & state.slice91;
        state.slice166 = state.slice158 ^ state.slice166;
        state.slice125 = state.slice166 ^ state.slice125;
        state.slice125 = state.slice125 & ~state.slice51;
        state.slice125 = state.slice184 ^ state.slice125;
        state.slice125 = state.slice123 & state.slice125;
        state.slice125 = state.slice185 ^ state.slice125;
        state.slice132 = state.slice125 ^ state.slice132;
        // slice132 becomes the selector, with slice30 and slice38 as masks. slice125 = slice0 ^
        // slice132, and slice185 = slice36 | slice132 is kept until the final slice23 block.
        state.slice125 = state.slice0 ^ state.slice132;
        state.slice185 = state.slice36 | state.slice132;
        // Reads slice141 and slice48 before both are rebuilt a few steps down. slice184 = slice30
        // | (slice141 ^ (slice132 & ~slice48)).
        state.slice184 = state.slice132 & ~state.slice48;
        state.slice184 = state.slice141 ^ state.slice184;
        state.slice184 = state.slice30 | state.slice184;
        state.slice166 = state.slice104 & ~state.slice132;
        state.slice166 = state.slice187 ^ state.slice166;
        state.slice166 = state.slice30 | state.slice166;
        // slice156 = slice3 ^ (slice132 & ~slice156) goes into slice184. slice156 is then rebuilt
        // as slice125 ^ (slice30 | (slice18 ^ (slice132 & slice14))) and kept until slice29 is
        // formed.
        state.slice156 = state.slice132 & ~state.slice156;
        state.slice156 = state.slice3 ^ state.slice156;
        state.slice184 = state.slice156 ^ state.slice184;
        state.slice156 = state.slice132 & state.slice14;
        state.slice156 = state.slice18 ^ state.slice156;
        state.slice156 = state.slice30 | state.slice156;
        state.slice156 = state.slice125 ^ state.slice156;
        state.slice141 = state.slice132 & ~state.slice141;
        state.slice141 = state.slice48 ^ state.slice141;
        state.slice141 = state.slice30 | state.slice141;
        // (slice132 & slice104) ^ slice104 equals slice104 & ~slice132. slice104 is read here
        // before the slice5 block rewrites it.
        state.slice48 = state.slice132 & state.slice104;
        state.slice48 = state.slice104 ^ state.slice48;
        // slice48 ^ (slice48 & ~slice30) equals slice48 & slice30, so slice125 = (slice48 &
        // slice30) | slice38. Lane slice48=1, slice30=0 gives 1 ^ 1 = 0 before the OR.
        state.slice125 = state.slice48 & ~state.slice30;
        state.slice125 = state.slice48 ^ state.slice125;
        state.slice125 = state.slice125 | state.slice38;
        // slice48 = slice132 & ~slice93 is kept. It is read by slice18, slice3, slice158 and the
        // later slice153 and slice162 steps.
        state.slice48 = state.slice132 & ~state.slice93;
        state.slice18 = state.slice108 & state.slice48;
        state.slice3 = state.slice48 ^ state.slice108;
        state.slice3 = state.slice3 & state.slice36;
        state.slice3 = state.slice3 & ~state.slice187;
        state.slice158 = state.slice48 & state.slice36;
        // slice162 = slice137 ^ (slice132 & ~slice162) goes through slice17 and slice125 into
        // slice112.
        state.slice162 = state.slice132 & ~state.slice162;
        state.slice162 = state.slice137 ^ state.slice162;
        state.slice17 = state.slice162 ^ state.slice17;
        state.slice125 = state.slice17 ^ state.slice125;
        state.slice112 = state.slice125 ^ state.slice112;
        // Builds the slice112/slice41/slice11/slice134 values that the slice117 stage selects.
        // slice125 = slice41 ^ slice112, and slice17 = (slice125 ^ slice11) | slice134.
        state.slice125 = state.slice41 ^ state.slice112;
        state.slice17 = state.slice125 ^ state.slice11;
        state.slice17 = state.slice17 | state.slice134;
        // (slice11 & ~slice125) ^ slice125 equals slice11 | slice125, so slice137 = slice11 |
        // slice125 | slice134.
        state.slice162 = state.slice11 & ~state.slice125;
        state.slice137 = state.slice11 & ~state.slice125;
        state.slice137 = state.slice125 ^ state.slice137;
        state.slice137 = state.slice137 | state.slice134;
        // slice19 = slice112 & ~slice41. slice138 = slice114 ^ (slice134 & (slice19 ^ slice138)),
        // with slice114 = slice11 | slice41 and slice138 = slice11 & ~slice41.
        state.slice19 = state.slice112 & ~state.slice41;
        state.slice138 = state.slice19 ^ state.slice138;
        state.slice138 = state.slice134 & state.slice138;
        state.slice138 = state.slice114 ^ state.slice138;
        // slice112 & ~(slice112 & ~slice41) equals slice112 & slice41, so slice72 = slice134 |
        // (slice19 ^ (slice11 & ~(slice112 & slice41))).
        state.slice72 = state.slice112 & ~state.slice19;
        state.slice72 = state.slice11 & ~state.slice72;
        state.slice72 = state.slice19 ^ state.slice72;
        state.slice72 = state.slice72 | state.slice134;
        state.slice183 = state.slice11 & state.slice19;
        state.slice183 = state.slice183 & ~state.slice134;
        state.slice60 = state.slice19 & ~state.slice134;
        state.slice60 = state.slice11 ^ state.slice60;
        state.slice167 = state.slice19 ^ state.slice11;
        state.slice122 = state.slice167 | state.slice134;
        state.slice122 = state.slice114 ^ state.slice122;
        // slice114 = slice125 ^ (slice11 & ~slice19). It is kept both as slice114 | slice134 (in
        // slice125) and as slice114 ^ slice134.
        state.slice114 = state.slice11 & ~state.slice19;
        state.slice114 = state.slice125 ^ state.slice114;
        state.slice125 = state.slice114 | state.slice134;
        state.slice114 = state.slice114 ^ state.slice134;
        // slice8 = slice41 & ~slice112 is folded into slice162 and slice44. slice112 | slice8 then
        // equals slice112 | slice41 for the next four words.
        state.slice8 = state.slice41 & ~state.slice112;
        state.slice162 = state.slice8 ^ state.slice162;
        state.slice44 = state.slice162 ^ state.slice44;
        state.slice162 = state.slice112 | state.slice8;
        state.slice85 = state.slice11 & state.slice162;
        state.slice85 = state.slice8 ^ state.slice85;
        state.slice179 = state.slice134 & state.slice162;
        state.slice179 = state.slice167 ^ state.slice179;
        state.slice167 = state.slice11 & state.slice162;
        state.slice167 = state.slice19 ^ state.slice167;
        state.slice167 = state.slice167 ^ state.slice134;
        state.slice160 = state.slice11 & state.slice162;
        state.slice160 = state.slice112 ^ state.slice160;
        state.slice160 = state.slice160 | state.slice134;
        state.slice8 = state.slice11 & state.slice8;
        state.slice8 = state.slice19 ^ state.slice8;
        state.slice160 = state.slice8 ^ state.slice160;
        // slice11 & slice112 is XORed into slice72. slice8 becomes (slice41 & slice112) ^ (slice11
        // & slice112), i.e. (slice41 ^ slice11) & slice112, which is XORed into slice137.
        state.slice8 = state.slice11 & state.slice112;
        state.slice72 = state.slice8 ^ state.slice72;
        state.slice8 = state.slice11 & state.slice112;
        state.slice19 = state.slice41 & state.slice112;
        state.slice8 = state.slice19 ^ state.slice8;
        state.slice137 = state.slice8 ^ state.slice137;
        state.slice19 = state.slice19 ^ state.slice11;
        state.slice125 = state.slice19 ^ state.slice125;
        // slice19 = slice85 ^ ((slice162 ^ (slice11 & ~(slice112 | slice41))) & ~slice134). It
        // pairs with slice160 and slice167 in the slice117 stage.
        state.slice19 = state.slice112 | state.slice41;
        state.slice19 = state.slice11 & ~state.slice19;
        state.slice19 = state.slice162 ^ state.slice19;
        state.slice19 = state.slice19 & ~state.slice134;
        state.slice19 = state.slice85 ^ state.slice19;
        // slice96 = (slice98 ^ (slice132 & ~slice96)) & ~slice30 is kept until slice130 is XORed
        // into it, before slice55 is formed.
        state.slice96 = state.slice132 & ~state.slice96;
        state.slice96 = state.slice98 ^ state.slice96;
        state.slice96 = state.slice96 & ~state.slice30;
        // slice98 = slice93 ^ slice132 is used for slice158 and later slice150. slice158 =
        // slice187 | (slice98 ^ (slice48 & slice36)).
        state.slice98 = state.slice93 ^ state.slice132;
        state.slice158 = state.slice98 ^ state.slice158;
        state.slice158 = state.slice187 | state.slice158;
        // slice85 = slice36 | ((slice108 & slice132) ^ (slice93 & slice132)). slice162 = slice93 &
        // slice132 is kept for several steps.
        state.slice85 = state.slice108 & state.slice132;
        state.slice162 = state.slice93 & state.slice132;
        state.slice85 = state.slice162 ^ state.slice85;
        state.slice85 = state.slice36 | state.slice85;
        // (slice108 & ~slice162) ^ slice162 equals slice108 | slice162, so slice8 = (slice108 |
        // slice162) & ~slice187.
        state.slice8 = state.slice108 & ~state.slice162;
        state.slice8 = state.slice162 ^ state.slice8;
        state.slice8 = state.slice8 & ~state.slice187;
        // The two slice153 forms use slice108 & ~slice162 and then slice108 & slice162. The second
        // form and slice133 = slice108 & ~(slice132 & ~slice162) are kept for the slice36 rebuild.
        state.slice153 = state.slice108 & ~state.slice162;
        state.slice153 = state.slice48 ^ state.slice153;
        state.slice153 = state.slice153 & ~state.slice36;
        state.slice133 = state.slice108 & ~state.slice162;
        state.slice133 = state.slice132 ^ state.slice133;
        state.slice153 = state.slice133 ^ state.slice153;
        state.slice3 = state.slice153 ^ state.slice3;
        // slice3 = slice140 | (slice153 ^ slice3). slice8 and slice150 = slice98 ^ (slice36 |
        // (slice108 & slice162)) are XORed in, and the total updates slice117.
        state.slice3 = state.slice140 | state.slice3;
        state.slice153 = state.slice108 & state.slice162;
        state.slice153 = state.slice48 ^ state.slice153;
        state.slice153 = state.slice153 & ~state.slice36;
        state.slice133 = state.slice132 & ~state.slice162;
        state.slice133 = state.slice108 & ~state.slice133;
        state.slice150 = state.slice108 & state.slice162;
        state.slice150 = state.slice36 | state.slice150;
        state.slice150 = state.slice98 ^ state.slice150;
        state.slice8 = state.slice150 ^ state.slice8;
        state.slice3 = state.slice8 ^ state.slice3;
        state.slice117 = state.slice3 ^ state.slice117;
        // slice117 is the selector. slice52 = slice67 | (slice168 ^ (slice117 & slice52)), where
        // slice52 = slice97 | slice83 and slice168 = slice83 & ~slice97.
        state.slice52 = state.slice117 & state.slice52;
        state.slice52 = state.slice168 ^ state.slice52;
        state.slice52 = state.slice67 | state.slice52;
        // (slice117 & ~slice168) ^ slice168 equals slice117 | slice168. Lane slice117=0,
        // slice168=1 gives 0 ^ 1 = 1.
        state.slice3 = state.slice117 & ~state.slice168;
        state.slice3 = state.slice168 ^ state.slice3;
        state.slice8 = state.slice67 | state.slice3;
        state.slice150 = state.slice117 & ~state.slice168;
        // slice98, slice72 and slice125 take the B ^ (slice117 & A) form. slice146 and slice126
        // both get slice67 | slice125 and are then finished with different terms.
        state.slice98 = state.slice117 & state.slice168;
        state.slice98 = state.slice83 ^ state.slice98;
        state.slice72 = state.slice117 & state.slice72;
        state.slice72 = state.slice125 ^ state.slice72;
        state.slice125 = state.slice117 & state.slice97;
        state.slice125 = state.slice74 ^ state.slice125;
        state.slice146 = state.slice67 | state.slice125;
        state.slice126 = state.slice67 | state.slice125;
        state.slice65 = state.slice117 & state.slice74;
        state.slice128 = state.slice65 ^ state.slice128;
        state.slice65 = state.slice117 & state.slice49;
        state.slice143 = state.slice117 & state.slice97;
        state.slice143 = state.slice143 & ~state.slice67;
        state.slice143 = state.slice98 ^ state.slice143;
        // slice17 = slice161 & (slice60 ^ (slice117 & ~slice17)). slice183 is XORed in later and
        // the total goes into slice14.
        state.slice17 = state.slice117 & ~state.slice17;
        state.slice17 = state.slice60 ^ state.slice17;
        state.slice17 = state.slice161 & state.slice17;
        state.slice49 = state.slice49 ^ state.slice117;
        state.slice49 = state.slice67 | state.slice49;
        state.slice49 = state.slice3 ^ state.slice49;
        // (slice117 & slice168) ^ slice168 equals slice168 & ~slice117, so slice3 = slice168 &
        // ~slice117 & ~slice67. slice168 must not change before the slice168 rebuild below.
        state.slice3 = state.slice117 & state.slice168;
        state.slice3 = state.slice168 ^ state.slice3;
        state.slice3 = state.slice3 & ~state.slice67;
        state.slice60 = state.slice67 & ~state.slice117;
        state.slice168 = state.slice117 & state.slice168;
        state.slice168 = state.slice97 ^ state.slice168;
        state.slice168 = state.slice67 | state.slice168;
        // slice98 = slice83 ^ (slice117 & ~slice97) goes into slice90 with slice67 and into
        // slice126.
        state.slice98 = state.slice117 & ~state.slice97;
        state.slice98 = state.slice83 ^ state.slice98;
        state.slice90 = state.slice98 & state.slice67;
        state.slice90 = state.slice125 ^ state.slice90;
        state.slice126 = state.slice98 ^ state.slice126;
        // slice163 = slice144 ^ (slice117 & slice163) is added to slice146. It is then rebuilt as
        // slice97 ^ (slice117 & ~slice83) and added to slice168.
        state.slice163 = state.slice117 & state.slice163;
        state.slice163 = state.slice144 ^ state.slice163;
        state.slice146 = state.slice163 ^ state.slice146;
        state.slice163 = state.slice117 & ~state.slice83;
        state.slice163 = state.slice97 ^ state.slice163;
        state.slice168 = state.slice163 ^ state.slice168;
        // slice160 = slice19 ^ (slice117 & ~slice160) takes slice160 from the slice112 block. It
        // is finished by the slice44 step below.
        state.slice160 = state.slice117 & ~state.slice160;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice163 = state.slice117 & ~state.slice97;
        state.slice163 = state.slice144 ^ state.slice163;
        state.slice183 = state.slice117 & ~state.slice183;
        state.slice183 = state.slice114 ^ state.slice183;
        state.slice17 = state.slice183 ^ state.slice17;
        state.slice14 = state.slice17 ^ state.slice14;
        // slice17 = slice163 ^ (slice67 | (slice181 ^ (slice117 & ~slice74))), with slice163 =
        // slice144 ^ (slice117 & ~slice97).
        state.slice17 = state.slice117 & ~state.slice74;
        state.slice17 = state.slice181 ^ state.slice17;
        state.slice17 = state.slice67 | state.slice17;
        state.slice17 = state.slice163 ^ state.slice17;
        // slice97 ^ (slice117 & slice97) equals slice97 & ~slice117. It is added to slice8 =
        // slice67 | slice117 | slice168.
        state.slice163 = state.slice117 & state.slice97;
        state.slice163 = state.slice97 ^ state.slice163;
        state.slice8 = state.slice163 ^ state.slice8;
        state.slice167 = state.slice167 | state.slice117;
        state.slice167 = state.slice19 ^ state.slice167;
        // slice137 = slice72 ^ (slice161 & (slice138 ^ (slice117 & ~slice137))) updates slice105.
        state.slice137 = state.slice117 & ~state.slice137;
        state.slice137 = state.slice138 ^ state.slice137;
        state.slice137 = state.slice137 & state.slice161;
        state.slice137 = state.slice72 ^ state.slice137;
        state.slice105 = state.slice137 ^ state.slice105;
        // slice44 = slice160 ^ (slice161 & ~(slice154 ^ (slice117 & slice44))) ^ slice76. slice160
        // then takes its bitwise complement, so in every lane the two words hold opposite bits.
        state.slice44 = state.slice117 & state.slice44;
        state.slice44 = state.slice154 ^ state.slice44;
        state.slice44 = state.slice161 & ~state.slice44;
        state.slice44 = state.slice160 ^ state.slice44;
        state.slice44 = state.slice44 ^ state.slice76;
        state.slice160 = ~state.slice44;
        // Same pattern for slice122, finished with slice36 and complemented into slice167. slice36
        // still holds its incoming value here, because it is only rebuilt after the slice5 block.
        state.slice122 = state.slice117 & ~state.slice122;
        state.slice122 = state.slice179 ^ state.slice122;
        state.slice122 = state.slice161 & ~state.slice122;
        state.slice122 = state.slice167 ^ state.slice122;
        state.slice122 = state.slice122 ^ state.slice36;
        state.slice167 = ~state.slice122;
        // slice74 = (slice97 ^ slice83) ^ slice117 is added to slice52.
        state.slice74 = state.slice74 ^ state.slice117;
        state.slice52 = state.slice74 ^ state.slice52;
        // slice147 = slice187 ^ (slice132 & slice147) goes into slice141 = slice38 | …. slice141
        // is later combined with slice0 and slice166 into slice51.
        state.slice147 = state.slice132 & state.slice147;
        state.slice147 = state.slice187 ^ state.slice147;
        state.slice141 = state.slice147 ^ state.slice141;
        state.slice141 = state.slice38 | state.slice141;
        // (slice108 & slice132) ^ slice132 equals slice132 & ~slice108. slice147 = slice187 |
        // (slice93 ^ (slice132 & ~slice108 & ~slice36)) is kept until slice162 is XORed in.
        state.slice147 = state.slice108 & state.slice132;
        state.slice147 = state.slice132 ^ state.slice147;
        state.slice147 = state.slice147 & ~state.slice36;
        state.slice147 = state.slice93 ^ state.slice147;
        state.slice147 = state.slice187 | state.slice147;
        // slice74 = slice108 & ~slice132 & ~slice36 is kept until the final slice23 block.
        state.slice74 = state.slice108 & ~state.slice132;
        state.slice74 = state.slice74 & ~state.slice36;
        // slice0 is read here, still as loaded, before it becomes slice27 ^ (slice132 & ~slice0).
        // The chain updates slice51. Earlier reads of slice51 used the old value.
        state.slice0 = state.slice132 & ~state.slice0;
        state.slice0 = state.slice27 ^ state.slice0;
        state.slice166 = state.slice0 ^ state.slice166;
        state.slice141 = state.slice166 ^ state.slice141;
        state.slice51 = state.slice141 ^ state.slice51;
        // slice51 & ~slice56 goes into two words because slice166 later absorbs slice18 and
        // slice141 absorbs slice19.
        state.slice141 = state.slice51 & ~state.slice56;
        state.slice166 = state.slice51 & ~state.slice56;
        // slice73 = (slice104 ^ (slice132 & ~slice73)) & ~slice30 is kept until the slice29 chain.
        state.slice73 = state.slice132 & ~state.slice73;
        state.slice73 = state.slice104 ^ state.slice73;
        state.slice73 = state.slice73 & ~state.slice30;
        // slice130 = slice57 ^ (slice132 & ~slice130) goes into slice96, and slice96 = slice184 ^
        // ((slice130 ^ slice96) & ~slice38) updates slice55.
        state.slice130 = state.slice132 & ~state.slice130;
        state.slice130 = state.slice57 ^ state.slice130;
        state.slice96 = state.slice130 ^ state.slice96;
        state.slice96 = state.slice96 & ~state.slice38;
        state.slice96 = state.slice184 ^ state.slice96;
        state.slice55 = state.slice96 ^ state.slice55;
        // slice55 selects the slice63 results. slice124 ^= slice182 ^ (slice55 & ~slice174).
        // slice64 = slice82 ^ (slice55 & slice64) ^ slice187. slice86 ^= slice111 ^ (slice55 &
        // ~slice178). slice10 ^= slice142 ^ (slice55 & slice99). slice174, slice82 and slice178
        // then hold the complements of slice124, slice64 and slice86.
        state.slice174 = state.slice55 & ~state.slice174;
        state.slice174 = state.slice182 ^ state.slice174;
        state.slice124 = state.slice174 ^ state.slice124;
        state.slice174 = ~state.slice124;
        state.slice64 = state.slice55 & state.slice64;
        state.slice64 = state.slice82 ^ state.slice64;
        state.slice64 = state.slice64 ^ state.slice187;
        state.slice82 = ~state.slice64;
        state.slice178 = state.slice55 & ~state.slice178;
        state.slice178 = state.slice111 ^ state.slice178;
        state.slice86 = state.slice178 ^ state.slice86;
        state.slice178 = ~state.slice86;
        state.slice99 = state.slice55 & state.slice99;
        state.slice99 = state.slice142 ^ state.slice99;
        state.slice10 = state.slice99 ^ state.slice10;
        // slice99 = slice132 ^ slice108 goes into slice85. It is then reused as slice93 |
        // slice132.
        state.slice99 = state.slice132 ^ state.slice108;
        state.slice85 = state.slice99 ^ state.slice85;
        state.slice99 = state.slice93 | state.slice132;
        // slice108 & ~slice99 is computed three times because slice162 is overwritten between
        // uses. Each time the same value reaches slice142, slice162 and the final slice162.
        state.slice142 = state.slice108 & ~state.slice99;
        state.slice142 = state.slice162 ^ state.slice142;
        state.slice162 = state.slice108 & state.slice99;
        state.slice162 = state.slice99 ^ state.slice162;
        state.slice162 = state.slice36 | state.slice162;
        state.slice162 = state.slice142 ^ state.slice162;
        // slice18 = slice162 ^ ((slice99 ^ slice18) & ~slice187), with slice18 still slice108 &
        // slice48.
        state.slice18 = state.slice99 ^ state.slice18;
        state.slice18 = state.slice18 & ~state.slice187;
        state.slice18 = state.slice162 ^ state.slice18;
        // slice180 is still slice93 ^ slice108 from the slice164 block. This slice162 goes into
        // slice158.
        state.slice162 = state.slice108 & ~state.slice99;
        state.slice162 = state.slice93 ^ state.slice162;
        state.slice162 = state.slice162 & ~state.slice36;
        state.slice162 = state.slice180 ^ state.slice162;
        state.slice158 = state.slice162 ^ state.slice158;
        // slice147 = slice18 ^ ((slice162 ^ slice147) | slice140) updates slice5. The following
        // block reads the new slice5.
        state.slice162 = state.slice108 & ~state.slice99;
        state.slice162 = state.slice48 ^ state.slice162;
        state.slice162 = state.slice162 & state.slice36;
        state.slice162 = state.slice93 ^ state.slice162;
        state.slice147 = state.slice162 ^ state.slice147;
        state.slice147 = state.slice147 | state.slice140;
        state.slice147 = state.slice18 ^ state.slice147;
        state.slice5 = state.slice147 ^ state.slice5;
        // From here, slice5, slice84, slice56, slice51 and slice21 give the words that the slice29
        // stage selects between. Most of them keep their value until that stage.
        state.slice147 = state.slice5 & ~state.slice84;
        state.slice18 = state.slice5 & ~state.slice56;
        // slice5 & ~(slice5 & ~slice56) equals slice5 & slice56, so slice162 = slice51 & ~(slice5
        // & slice56).
        state.slice162 = state.slice5 & ~state.slice18;
        state.slice162 = state.slice51 & ~state.slice162;
        state.slice166 = state.slice18 ^ state.slice166;
        state.slice48 = state.slice18 ^ state.slice51;
        state.slice180 = state.slice51 & state.slice18;
        state.slice142 = state.slice51 & state.slice18;
        // slice111 = slice21 ^ (slice5 & ~slice84). slice184 and slice57 both take slice84 |
        // (slice5 ^ slice21), and slice130 and slice104 both take (slice5 ^ slice21) & ~slice84.
        state.slice111 = state.slice5 & ~state.slice84;
        state.slice111 = state.slice21 ^ state.slice111;
        state.slice182 = state.slice5 & ~state.slice21;
        state.slice96 = state.slice5 ^ state.slice21;
        state.slice184 = state.slice84 | state.slice96;
        state.slice130 = state.slice96 & ~state.slice84;
        state.slice57 = state.slice84 | state.slice96;
        state.slice104 = state.slice96 & ~state.slice84;
        state.slice0 = state.slice51 & state.slice5;
        state.slice179 = state.slice51 & ~state.slice5;
        state.slice154 = state.slice84 | state.slice5;
        state.slice154 = state.slice96 ^ state.slice154;
        // (slice21 | slice5) & ~slice21 equals slice5 & ~slice21. slice137 = (slice84 | slice21 |
        // slice5) ^ (slice5 & ~slice21).
        state.slice96 = state.slice21 | state.slice5;
        state.slice137 = state.slice84 | state.slice96;
        state.slice96 = state.slice96 & ~state.slice21;
        state.slice72 = state.slice84 | state.slice96;
        state.slice137 = state.slice96 ^ state.slice137;
        state.slice96 = state.slice51 & state.slice5;
        state.slice138 = state.slice51 & ~state.slice5;
        // slice19 = slice56 | slice5 feeds slice163, slice181, slice183 and slice141. slice141
        // uses slice97 from the slice124 split.
        state.slice19 = state.slice56 | state.slice5;
        state.slice163 = state.slice19 ^ state.slice51;
        state.slice181 = state.slice51 & ~state.slice19;
        state.slice181 = state.slice56 ^ state.slice181;
        state.slice183 = state.slice51 & ~state.slice19;
        state.slice141 = state.slice19 ^ state.slice141;
        state.slice141 = state.slice97 & ~state.slice141;
        state.slice19 = state.slice51 & ~state.slice5;
        state.slice19 = state.slice18 ^ state.slice19;
        // slice21 & ~(slice5 & slice21) equals slice21 & ~slice5. (slice84 | slice144) ^ slice144
        // equals slice84 & ~slice144.
        state.slice114 = state.slice5 & state.slice21;
        state.slice144 = state.slice21 & ~state.slice114;
        state.slice184 = state.slice144 ^ state.slice184;
        state.slice104 = state.slice144 ^ state.slice104;
        state.slice98 = state.slice84 | state.slice144;
        state.slice98 = state.slice144 ^ state.slice98;
        state.slice139 = state.slice114 ^ state.slice139;
        // (slice56 & ~slice5) | slice5 equals slice56 | slice5, which slice125 holds first. It is
        // later set to slice114 | slice51 by the same AND-NOT-then-XOR form.
        state.slice114 = state.slice56 & ~state.slice5;
        state.slice144 = state.slice51 & ~state.slice114;
        state.slice162 = state.slice114 ^ state.slice162;
        state.slice96 = state.slice114 ^ state.slice96;
        state.slice142 = state.slice114 ^ state.slice142;
        state.slice125 = state.slice114 | state.slice5;
        state.slice180 = state.slice125 ^ state.slice180;
        state.slice144 = state.slice125 ^ state.slice144;
        state.slice144 = state.slice97 & state.slice144;
        state.slice125 = state.slice51 & ~state.slice114;
        state.slice125 = state.slice114 ^ state.slice125;
        state.slice70 = state.slice51 & state.slice114;
        state.slice70 = state.slice18 ^ state.slice70;
        state.slice138 = state.slice114 ^ state.slice138;
        state.slice157 = state.slice114 ^ state.slice51;
        // slice87 = slice56 ^ slice5 is read by slice43, slice92 and slice179 before it is reused
        // as slice21 & ~slice5 for slice147 and slice57.
        state.slice88 = state.slice51 & state.slice5;
        state.slice88 = state.slice56 ^ state.slice88;
        state.slice87 = state.slice56 ^ state.slice5;
        state.slice43 = state.slice51 & state.slice87;
        state.slice43 = state.slice56 ^ state.slice43;
        state.slice92 = state.slice87 ^ state.slice51;
        state.slice179 = state.slice87 ^ state.slice179;
        state.slice87 = state.slice21 & ~state.slice5;
        state.slice147 = state.slice87 ^ state.slice147;
        state.slice69 = state.slice5 ^ state.slice84;
        // slice99 = (slice93 | slice132) & ~slice132 equals slice93 & ~slice132, which is kept for
        // the slice185 step at the end.
        state.slice99 = state.slice99 & ~state.slice132;
        state.slice36 = state.slice36 | state.slice99;
        state.slice36 = state.slice133 ^ state.slice36;
        state.slice36 = state.slice36 & ~state.slice187;
        // (slice108 & ~slice132) ^ slice132 equals slice108 | slice132. It goes into slice153 and
        // then slice36, which updates slice115.
        state.slice133 = state.slice108 & ~state.slice132;
        state.slice133 = state.slice132 ^ state.slice133;
        state.slice153 = state.slice133 ^ state.slice153;
        state.slice36 = state.slice153 ^ state.slice36;
        state.slice36 = state.slice36 & ~state.slice140;
        state.slice36 = state.slice158 ^ state.slice36;
        state.slice115 = state.slice36 ^ state.slice115;
        // slice89 and slice115 are combined into several words. slice35 = slice134 & ~(slice112 &
        // slice89 & slice115), because (slice89 & ~slice115) ^ slice89 equals slice89 & slice115.
        state.slice36 = state.slice89 & ~state.slice115;
        state.slice158 = state.slice89 ^ state.slice115;
        state.slice153 = state.slice115 | state.slice89;
        state.slice133 = state.slice89 & ~state.slice115;
        state.slice118 = state.slice115 | state.slice89;
        state.slice109 = state.slice89 & ~state.slice115;
        state.slice35 = state.slice89 & ~state.slice115;
        state.slice35 = state.slice89 ^ state.slice35;
        state.slice35 = state.slice35 & state.slice112;
        state.slice35 = state.slice134 & ~state.slice35;
        // slice78 = slice27 ^ (slice132 & ~slice78), and slice73 = slice156 ^ ((slice78 ^ slice73)
        // | slice38) updates slice29. Every slice29 read before this used the old value.
        state.slice78 = state.slice132 & ~state.slice78;
        state.slice78 = state.slice27 ^ state.slice78;
        state.slice73 = state.slice78 ^ state.slice73;
        state.slice73 = state.slice73 | state.slice38;
        state.slice73 = state.slice156 ^ state.slice73;
        state.slice29 = state.slice73 ^ state.slice29;
        // The new slice29 selects words from the slice7/slice37 set and the slice5 block, masked
        // with slice45 and slice53. slice73 = slice45 | (slice37 ^ ((slice7 | slice37) &
        // ~slice29)).
        state.slice73 = state.slice71 & ~state.slice29;
        state.slice73 = state.slice37 ^ state.slice73;
        state.slice73 = state.slice45 | state.slice73;
        // (slice172 & ~slice29) ^ slice172 equals slice172 & slice29. Lane slice172=1, slice29=1
        // gives 0 ^ 1 = 1.
        state.slice156 = state.slice172 & ~state.slice29;
        state.slice156 = state.slice172 ^ state.slice156;
        state.slice78 = state.slice156 & ~state.slice45;
        state.slice182 = state.slice182 & state.slice29;
        state.slice182 = state.slice98 ^ state.slice182;
        state.slice182 = state.slice37 & state.slice182;
        state.slice27 = state.slice29 | state.slice71;
        state.slice27 = state.slice7 ^ state.slice27;
        state.slice27 = state.slice45 & ~state.slice27;
        // slice130 = slice137 ^ (slice29 & ~slice130) reads slice137 before it becomes slice101 &
        // ~slice29.
        state.slice130 = state.slice29 & ~state.slice130;
        state.slice130 = state.slice137 ^ state.slice130;
        state.slice137 = state.slice101 & ~state.slice29;
        // (slice29 | slice37) ^ slice37 equals slice29 & ~slice37. It feeds slice78, slice148 and,
        // masked with ~slice45, the later slice151.
        state.slice151 = state.slice29 | state.slice37;
        state.slice151 = state.slice37 ^ state.slice151;
        state.slice78 = state.slice151 ^ state.slice78;
        state.slice148 = state.slice151 ^ state.slice148;
        state.slice148 = state.slice53 & ~state.slice148;
        state.slice148 = state.slice78 ^ state.slice148;
        state.slice151 = state.slice151 & ~state.slice45;
        // slice78 = slice29 | slice7. slice45 & ~slice78 is used three times, for slice110,
        // slice13 and the final slice78.
        state.slice78 = state.slice29 | state.slice7;
        state.slice110 = state.slice45 & ~state.slice78;
        state.slice110 = state.slice101 ^ state.slice110;
        state.slice110 = state.slice53 & state.slice110;
        state.slice13 = state.slice45 & ~state.slice78;
        state.slice13 = state.slice137 ^ state.slice13;
        state.slice110 = state.slice13 ^ state.slice110;
        state.slice78 = state.slice45 & ~state.slice78;
        state.slice78 = state.slice37 ^ state.slice78;
        state.slice78 = state.slice53 & ~state.slice78;
        // slice68 = slice71 ^ (slice29 | slice68) goes into slice127 = slice45 & ~(slice7 &
        // ~slice37), and then into slice78.
        state.slice68 = state.slice29 | state.slice68;
        state.slice68 = state.slice71 ^ state.slice68;
        state.slice127 = state.slice68 ^ state.slice127;
        state.slice78 = state.slice127 ^ state.slice78;
        // slice175 still holds slice7 ^ slice37. slice127 = slice175 ^ slice29 is added to
        // slice151. slice175 is read again by the slice130 and slice175 steps below.
        state.slice127 = state.slice175 ^ state.slice29;
        state.slice151 = state.slice127 ^ state.slice151;
        state.slice184 = state.slice184 & ~state.slice29;
        state.slice184 = state.slice98 ^ state.slice184;
        state.slice184 = state.slice37 & ~state.slice184;
        // slice98 = slice172 ^ (slice94 & ~slice29), where slice94 = slice7 & slice37. It goes
        // into slice102 and slice73.
        state.slice98 = state.slice94 & ~state.slice29;
        state.slice98 = state.slice172 ^ state.slice98;
        state.slice102 = state.slice98 ^ state.slice102;
        state.slice102 = state.slice53 & state.slice102;
        state.slice73 = state.slice98 ^ state.slice73;
        state.slice94 = state.slice94 & ~state.slice29;
        state.slice94 = state.slice45 & ~state.slice94;
        state.slice94 = state.slice127 ^ state.slice94;
        // slice111 = slice69 ^ (slice29 & slice111), where slice69 = slice5 ^ slice84. slice69 is
        // then reused as slice45 | slice29 and added to slice102.
        state.slice111 = state.slice29 & state.slice111;
        state.slice111 = state.slice69 ^ state.slice111;
        state.slice69 = state.slice45 | state.slice29;
        state.slice102 = state.slice69 ^ state.slice102;
        // slice57 = slice111 ^ (slice37 & (slice87 ^ (slice29 | slice57))) must read slice87
        // before slice87 is rebuilt.
        state.slice57 = state.slice29 | state.slice57;
        state.slice57 = state.slice87 ^ state.slice57;
        state.slice57 = state.slice37 & state.slice57;
        state.slice57 = state.slice111 ^ state.slice57;
        state.slice87 = state.slice29 & state.slice87;
        state.slice87 = state.slice72 ^ state.slice87;
        state.slice87 = state.slice37 & ~state.slice87;
        state.slice87 = state.slice130 ^ state.slice87;
        // slice130 = slice53 & ~(slice156 ^ ((slice175 ^ (slice172 & ~slice29)) & ~slice45)).
        // slice104 is added to it after that word is rebuilt.
        state.slice130 = state.slice172 & ~state.slice29;
        state.slice130 = state.slice175 ^ state.slice130;
        state.slice130 = state.slice130 & ~state.slice45;
        state.slice130 = state.slice156 ^ state.slice130;
        state.slice130 = state.slice53 & ~state.slice130;
        // slice147 = slice154 ^ (slice29 & slice147) goes into slice184. slice104 = slice139 ^
        // (slice29 & ~slice104) goes into slice182.
        state.slice147 = state.slice29 & state.slice147;
        state.slice147 = state.slice154 ^ state.slice147;
        state.slice184 = state.slice147 ^ state.slice184;
        state.slice104 = state.slice29 & ~state.slice104;
        state.slice104 = state.slice139 ^ state.slice104;
        state.slice182 = state.slice104 ^ state.slice182;
        state.slice104 = state.slice71 & ~state.slice29;
        state.slice104 = state.slice101 ^ state.slice104;
        state.slice104 = state.slice104 & ~state.slice45;
        state.slice104 = state.slice127 ^ state.slice104;
        state.slice130 = state.slice104 ^ state.slice130;
        // slice175 = slice71 ^ (slice29 | slice175) finishes slice27 = slice151 ^ (slice53 &
        // ~(slice175 ^ slice27)).
        state.slice175 = state.slice29 | state.slice175;
        state.slice175 = state.slice71 ^ state.slice175;
        state.slice27 = state.slice175 ^ state.slice27;
        state.slice27 = state.slice53 & ~state.slice27;
        state.slice27 = state.slice151 ^ state.slice27;
        // slice7 ^ (slice7 & ~slice29) equals slice7 & slice29. So slice151 = slice73 ^ (slice53 &
        // (slice29 ^ (slice7 & slice29 & ~slice45))).
        state.slice151 = state.slice7 & ~state.slice29;
        state.slice151 = state.slice7 ^ state.slice151;
        state.slice151 = state.slice151 & ~state.slice45;
        state.slice151 = state.slice29 ^ state.slice151;
        state.slice151 = state.slice53 & state.slice151;
        state.slice151 = state.slice73 ^ state.slice151;
        // slice172 is overwritten only after the slice98 and slice130 steps have read it as slice7
        // & ~slice37. The result is slice94 ^ (slice53 & ~(slice172 & ~slice29 & slice45)).
        state.slice172 = state.slice172 & ~state.slice29;
        state.slice172 = state.slice172 & state.slice45;
        state.slice172 = state.slice53 & ~state.slice172;
        state.slice172 = state.slice94 ^ state.slice172;
        // slice94 = slice108 & slice93 & ~slice132. It is XORed into slice185 = slice36 | slice132
        // and into slice74.
        state.slice94 = state.slice93 & ~state.slice132;
        state.slice94 = state.slice108 & state.slice94;
        state.slice185 = state.slice94 ^ state.slice185;
        state.slice185 = state.slice187 | state.slice185;
        state.slice185 = state.slice99 ^ state.slice185;
        state.slice185 = state.slice185 & ~state.slice140;
        // slice74 = slice85 ^ (slice187 | (slice94 ^ slice74)). Adding it to slice185 gives the
        // term that updates slice23.
        state.slice74 = state.slice94 ^ state.slice74;
        state.slice74 = state.slice187 | state.slice74;
        state.slice74 = state.slice85 ^ state.slice74;
        state.slice185 = state.slice74 ^ state.slice185;
        state.slice23 = state.slice185 ^ state.slice23;
        // slice91 still holds slice154 ^ slice5 from before slice5 was updated. It becomes slice33
        // & ~slice91.
        state.slice91 = state.slice33 & ~state.slice91;
    }
}
