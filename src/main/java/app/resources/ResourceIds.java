/*
 * Supplies fixed integer data to the rest of the program through public static fields only. The
 * class declares no methods, so nothing here reads or changes a value. The scalar constants are
 * written in hexadecimal and range from 0 to 70, which lets them serve as zero-based positions
 * into the int arrays declared after them. The arrays hold large decimal values whose order
 * matters, because a position means something only against the one array it was counted in. No
 * call order applies, but the arrays are shared mutable state: final fixes each reference, not its
 * elements, so a write through any reference is seen by every reader.
 */
package app.resources;

// Styleable attribute id arrays and the attribute indices into them.
public final class ResourceIds {
    /**
     * Each of these is a compile-time constant, so Java copies its value into every class that
     * reads it when that class is compiled; editing a number here leaves a caller's copy unchanged
     * until the caller is rebuilt. Read as a position, 0x00000001 is 1, the second element,
     * because indexing starts at 0.
     */
    public static final int ID_A1 = 0x00000001;
    public static final int ID_A2 = 0x0000000a;
    public static final int ID_A3 = 0x0000000c;
    public static final int ID_A4 = 0x00000001;
    public static final int ID_A6 = 0x00000000;
    public static final int ID_A7 = 0x00000008;
    /**
     * 0x3e is 3 × 16 + 14 = 62, so this index is in range only for an array of at least 63
     * entries; ATTRS_E, with 127, is long enough, while reading ATTRS_a, with 29, at this position
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int ID_A8 = 0x0000003e;
    /**
     * A value of 0 names the first slot, which exists in every non-empty array here; against the
     * empty ATTRS_d or ATTRS_z even index 0 is out of bounds and throws.
     */
    public static final int ID_B0 = 0x00000000;
    public static final int ID_B1 = 0x00000002;
    public static final int ID_B2 = 0x0000000b;
    public static final int ID_B3 = 0x0000000d;
    public static final int ID_B6 = 0x00000001;
    public static final int ID_B7 = 0x00000009;
    public static final int ID_B8 = 0x0000003f;
    public static final int ID_C0 = 0x00000001;
    public static final int ID_C1 = 0x00000003;
    public static final int ID_C2 = 0x0000000c;
    public static final int ID_C3 = 0x0000000e;
    public static final int ID_C6 = 0x00000002;
    public static final int ID_C7 = 0x0000000a;
    /**
     * 0x40 is 4 × 16 = 64, so the array this indexes needs at least 65 entries; ATTRS_A0, with 42,
     * would be too short.
     */
    public static final int ID_C8 = 0x00000040;
    public static final int ID_D0 = 0x00000003;
    public static final int ID_D1 = 0x00000004;
    public static final int ID_D2 = 0x0000000f;
    /**
     * Equal to ID_D2, since both are 0x0f = 15. Equal numbers reach the same element only when
     * used with the same array; used with different arrays they reach unrelated values, so
     * replacing one constant with the other keeps behaviour only if both index the same array.
     */
    public static final int ID_D3 = 0x0000000f;
    public static final int ID_D4 = 0x00000000;
    public static final int ID_D5 = 0x00000000;
    public static final int ID_D6 = 0x00000003;
    public static final int ID_D7 = 0x0000000b;
    public static final int ID_D8 = 0x00000041;
    public static final int ID_E0 = 0x00000004;
    public static final int ID_E1 = 0x00000005;
    public static final int ID_E2 = 0x00000010;
    public static final int ID_E3 = 0x00000010;
    public static final int ID_E4 = 0x00000001;
    public static final int ID_E6 = 0x00000004;
    public static final int ID_E7 = 0x0000000c;
    public static final int ID_E8 = 0x00000042;
    public static final int ID_F0 = 0x00000005;
    public static final int ID_F1 = 0x00000006;
    public static final int ID_F3 = 0x00000013;
    public static final int ID_F4 = 0x00000002;
    public static final int ID_F6 = 0x00000005;
    public static final int ID_F7 = 0x0000000d;
    public static final int ID_F8 = 0x00000043;
    public static final int ID_G = 0x00000000;
    public static final int ID_G0 = 0x00000006;
    public static final int ID_G1 = 0x00000007;
    public static final int ID_G2 = 0x00000000;
    public static final int ID_G3 = 0x00000014;
    public static final int ID_G6 = 0x00000006;
    public static final int ID_G7 = 0x0000000e;
    public static final int ID_G8 = 0x00000044;
    public static final int ID_H = 0x00000001;
    public static final int ID_H0 = 0x00000007;
    public static final int ID_H1 = 0x00000008;
    public static final int ID_H3 = 0x00000015;
    public static final int ID_H4 = 0x00000000;
    public static final int ID_H6 = 0x00000007;
    public static final int ID_H7 = 0x0000000f;
    public static final int ID_H8 = 0x00000045;
    public static final int ID_I = 0x00000002;
    public static final int ID_I0 = 0x00000008;
    public static final int ID_I1 = 0x00000009;
    public static final int ID_I4 = 0x00000001;
    public static final int ID_I6 = 0x00000008;
    public static final int ID_I7 = 0x00000010;
    /**
     * 0x46 is 4 × 16 + 6 = 70, the largest value among these constants, so the array it indexes
     * needs at least 71 entries; ATTRS_r7 (72 entries) and ATTRS_E (127) are long enough, ATTRS_O8
     * (30) is not.
     */
    public static final int ID_I8 = 0x00000046;
    public static final int ID_J = 0x00000003;
    public static final int ID_J0 = 0x00000009;
    public static final int ID_J1 = 0x0000000a;
    public static final int ID_J3 = 0x00000000;
    public static final int ID_J4 = 0x00000002;
    public static final int ID_J5 = 0x00000000;
    public static final int ID_J6 = 0x00000009;
    public static final int ID_J7 = 0x00000011;
    public static final int ID_J8 = 0x00000047;
    public static final int ID_K = 0x00000004;
    public static final int ID_K0 = 0x0000000a;
    public static final int ID_K1 = 0x0000000b;
    public static final int ID_K3 = 0x00000001;
    public static final int ID_K6 = 0x0000000a;
    public static final int ID_K7 = 0x00000012;
    public static final int ID_L = 0x00000005;
    public static final int ID_L0 = 0x0000000b;
    public static final int ID_L1 = 0x0000000c;
    public static final int ID_L2 = 0x00000000;
    public static final int ID_L3 = 0x00000002;
    public static final int ID_L6 = 0x0000000b;
    public static final int ID_L7 = 0x00000013;
    /**
     * Constants sharing this suffix do not share a range: this one and its next two neighbours are
     * 0, 1 and 2, while others with the same suffix run from 0x22 = 34 up to 0x46 = 70. Check each
     * value against the length of the array it is used with rather than inferring from the name.
     */
    public static final int ID_L8 = 0x00000000;
    public static final int ID_M = 0x00000006;
    public static final int ID_M0 = 0x0000000c;
    public static final int ID_M1 = 0x0000000d;
    public static final int ID_M2 = 0x00000001;
    public static final int ID_M3 = 0x00000003;
    public static final int ID_M4 = 0x00000000;
    public static final int ID_M6 = 0x0000000c;
    public static final int ID_M7 = 0x00000014;
    public static final int ID_M8 = 0x00000001;
    public static final int ID_N = 0x00000007;
    public static final int ID_N0 = 0x0000000d;
    public static final int ID_N1 = 0x0000000e;
    public static final int ID_N2 = 0x00000002;
    public static final int ID_N4 = 0x00000001;
    public static final int ID_N5 = 0x00000000;
    public static final int ID_N6 = 0x0000000d;
    public static final int ID_N7 = 0x00000015;
    public static final int ID_N8 = 0x00000002;
    public static final int ID_O = 0x00000008;
    public static final int ID_O0 = 0x0000000e;
    public static final int ID_O1 = 0x0000000f;
    public static final int ID_O3 = 0x00000001;
    public static final int ID_O4 = 0x00000002;
    public static final int ID_O5 = 0x00000001;
    public static final int ID_O6 = 0x0000000e;
    public static final int ID_O7 = 0x00000016;
    public static final int ID_P = 0x00000009;
    public static final int ID_P0 = 0x0000000f;
    public static final int ID_P1 = 0x00000010;
    public static final int ID_P3 = 0x00000002;
    public static final int ID_P4 = 0x00000003;
    public static final int ID_P5 = 0x00000002;
    public static final int ID_P6 = 0x0000000f;
    public static final int ID_P7 = 0x00000017;
    public static final int ID_Q = 0x0000000a;
    public static final int ID_Q0 = 0x00000010;
    public static final int ID_Q1 = 0x00000011;
    public static final int ID_Q3 = 0x00000003;
    public static final int ID_Q4 = 0x00000004;
    public static final int ID_Q5 = 0x00000003;
    public static final int ID_Q6 = 0x00000010;
    public static final int ID_Q7 = 0x00000018;
    public static final int ID_R = 0x0000000b;
    public static final int ID_R0 = 0x00000011;
    public static final int ID_R1 = 0x00000012;
    public static final int ID_R3 = 0x00000004;
    public static final int ID_R5 = 0x00000004;
    public static final int ID_R6 = 0x00000011;
    public static final int ID_R7 = 0x00000019;
    public static final int ID_S0 = 0x00000012;
    public static final int ID_S1 = 0x00000013;
    public static final int ID_S3 = 0x00000006;
    public static final int ID_S5 = 0x00000005;
    public static final int ID_S6 = 0x00000012;
    public static final int ID_S7 = 0x0000001a;
    public static final int ID_T0 = 0x00000013;
    public static final int ID_T1 = 0x00000014;
    public static final int ID_T3 = 0x00000007;
    public static final int ID_T5 = 0x00000006;
    public static final int ID_T6 = 0x00000013;
    public static final int ID_T7 = 0x0000001b;
    public static final int ID_U0 = 0x00000014;
    public static final int ID_U1 = 0x00000015;
    public static final int ID_U3 = 0x00000008;
    public static final int ID_U5 = 0x00000007;
    public static final int ID_U6 = 0x00000014;
    public static final int ID_U7 = 0x0000001c;
    public static final int ID_V = 0x00000000;
    public static final int ID_V0 = 0x00000015;
    public static final int ID_V1 = 0x00000016;
    public static final int ID_V3 = 0x00000009;
    public static final int ID_V5 = 0x00000008;
    public static final int ID_V6 = 0x00000015;
    public static final int ID_V7 = 0x0000001d;
    public static final int ID_W = 0x00000001;
    public static final int ID_W0 = 0x00000016;
    public static final int ID_W1 = 0x00000017;
    public static final int ID_W5 = 0x00000009;
    public static final int ID_W6 = 0x00000016;
    public static final int ID_W7 = 0x0000001e;
    public static final int ID_X = 0x00000002;
    public static final int ID_X0 = 0x00000017;
    public static final int ID_X3 = 0x00000000;
    public static final int ID_X6 = 0x00000017;
    public static final int ID_X7 = 0x0000001f;
    public static final int ID_Y0 = 0x00000018;
    public static final int ID_Y1 = 0x00000000;
    public static final int ID_Y3 = 0x00000001;
    public static final int ID_Y6 = 0x00000018;
    public static final int ID_Y7 = 0x00000020;
    public static final int ID_Z = 0x00000000;
    public static final int ID_Z0 = 0x00000019;
    public static final int ID_Z1 = 0x00000001;
    public static final int ID_Z3 = 0x00000002;
    public static final int ID_Z5 = 0x00000002;
    public static final int ID_Z6 = 0x00000019;
    public static final int ID_Z7 = 0x00000021;
    public static final int ID_a0 = 0x00000001;
    public static final int ID_a1 = 0x0000001a;
    public static final int ID_a4 = 0x00000003;
    public static final int ID_a6 = 0x00000003;
    public static final int ID_a7 = 0x0000001a;
    public static final int ID_a8 = 0x00000022;
    public static final int ID_b0 = 0x00000002;
    public static final int ID_b1 = 0x0000001b;
    public static final int ID_b4 = 0x00000004;
    public static final int ID_b5 = 0x00000000;
    public static final int ID_b6 = 0x00000004;
    public static final int ID_b8 = 0x00000023;
    public static final int ID_c0 = 0x00000003;
    public static final int ID_c1 = 0x0000001c;
    public static final int ID_c4 = 0x00000005;
    public static final int ID_c5 = 0x00000001;
    public static final int ID_c6 = 0x00000005;
    public static final int ID_c7 = 0x00000000;
    public static final int ID_c8 = 0x00000024;
    public static final int ID_d0 = 0x00000004;
    public static final int ID_d1 = 0x0000001d;
    public static final int ID_d4 = 0x00000006;
    public static final int ID_d5 = 0x00000002;
    public static final int ID_d6 = 0x00000006;
    public static final int ID_d7 = 0x00000001;
    public static final int ID_d8 = 0x00000025;
    public static final int ID_e0 = 0x00000005;
    public static final int ID_e1 = 0x0000001e;
    public static final int ID_e4 = 0x00000007;
    public static final int ID_e5 = 0x00000003;
    public static final int ID_e7 = 0x00000002;
    public static final int ID_e8 = 0x00000026;
    public static final int ID_f0 = 0x00000006;
    public static final int ID_f1 = 0x0000001f;
    public static final int ID_f4 = 0x00000008;
    public static final int ID_f5 = 0x00000004;
    public static final int ID_f7 = 0x00000003;
    public static final int ID_f8 = 0x00000027;
    public static final int ID_g0 = 0x00000007;
    public static final int ID_g1 = 0x00000020;
    public static final int ID_g4 = 0x00000009;
    public static final int ID_g7 = 0x00000004;
    public static final int ID_g8 = 0x00000028;
    public static final int ID_h0 = 0x00000008;
    public static final int ID_h1 = 0x00000021;
    public static final int ID_h3 = 0x00000000;
    public static final int ID_h5 = 0x00000000;
    public static final int ID_h6 = 0x00000000;
    public static final int ID_h7 = 0x00000005;
    public static final int ID_h8 = 0x00000029;
    public static final int ID_i0 = 0x00000009;
    public static final int ID_i1 = 0x00000022;
    public static final int ID_i3 = 0x00000001;
    public static final int ID_i5 = 0x00000001;
    public static final int ID_i6 = 0x00000001;
    public static final int ID_i7 = 0x00000006;
    public static final int ID_i8 = 0x0000002a;
    public static final int ID_j0 = 0x0000000a;
    public static final int ID_j1 = 0x00000023;
    public static final int ID_j3 = 0x00000002;
    public static final int ID_j4 = 0x00000000;
    public static final int ID_j5 = 0x00000002;
    public static final int ID_j6 = 0x00000002;
    public static final int ID_j7 = 0x00000007;
    public static final int ID_j8 = 0x0000002b;
    public static final int ID_k0 = 0x0000000b;
    public static final int ID_k1 = 0x00000024;
    public static final int ID_k3 = 0x00000003;
    public static final int ID_k4 = 0x00000001;
    public static final int ID_k5 = 0x00000003;
    public static final int ID_k6 = 0x00000003;
    public static final int ID_k7 = 0x00000008;
    public static final int ID_k8 = 0x0000002c;
    public static final int ID_l = 0x00000000;
    public static final int ID_l0 = 0x0000000c;
    public static final int ID_l1 = 0x00000025;
    public static final int ID_l3 = 0x00000004;
    public static final int ID_l4 = 0x00000002;
    public static final int ID_l5 = 0x00000004;
    public static final int ID_l6 = 0x00000004;
    public static final int ID_l7 = 0x00000009;
    public static final int ID_l8 = 0x0000002d;
    public static final int ID_m = 0x00000001;
    public static final int ID_m0 = 0x0000000d;
    /**
     * 0x27 is 2 × 16 + 7 = 39, two above ID_l1's 0x25 = 37, so neighbouring names do not imply
     * neighbouring slots; computing an index by adding 1 to another constant would give 38 and
     * read a different element.
     */
    public static final int ID_m1 = 0x00000027;
    public static final int ID_m3 = 0x00000005;
    public static final int ID_m4 = 0x00000003;
    public static final int ID_m5 = 0x00000005;
    public static final int ID_m6 = 0x00000005;
    public static final int ID_m7 = 0x0000000a;
    public static final int ID_m8 = 0x0000002e;
    public static final int ID_n = 0x00000002;
    public static final int ID_n0 = 0x0000000e;
    public static final int ID_n1 = 0x00000028;
    public static final int ID_n2 = 0x00000000;
    public static final int ID_n4 = 0x00000004;
    public static final int ID_n5 = 0x00000006;
    public static final int ID_n6 = 0x00000006;
    public static final int ID_n7 = 0x0000000c;
    public static final int ID_n8 = 0x0000002f;
    public static final int ID_o = 0x00000003;
    public static final int ID_o0 = 0x0000000f;
    public static final int ID_o1 = 0x00000029;
    public static final int ID_o2 = 0x00000001;
    public static final int ID_o3 = 0x00000000;
    public static final int ID_o4 = 0x00000006;
    public static final int ID_o5 = 0x00000007;
    public static final int ID_o6 = 0x00000007;
    public static final int ID_o7 = 0x0000000e;
    public static final int ID_o8 = 0x00000030;
    public static final int ID_p = 0x00000004;
    public static final int ID_p0 = 0x00000010;
    public static final int ID_p3 = 0x00000001;
    public static final int ID_p4 = 0x00000007;
    public static final int ID_p5 = 0x00000008;
    public static final int ID_p6 = 0x00000008;
    public static final int ID_p8 = 0x00000031;
    public static final int ID_q = 0x00000005;
    public static final int ID_q0 = 0x00000011;
    public static final int ID_q2 = 0x00000000;
    public static final int ID_q3 = 0x00000002;
    public static final int ID_q4 = 0x00000008;
    public static final int ID_q5 = 0x00000009;
    public static final int ID_q6 = 0x00000009;
    public static final int ID_q7 = 0x00000000;
    public static final int ID_q8 = 0x00000032;
    public static final int ID_r = 0x00000006;
    public static final int ID_r0 = 0x00000012;
    public static final int ID_r2 = 0x00000001;
    public static final int ID_r3 = 0x00000003;
    public static final int ID_r4 = 0x00000009;
    public static final int ID_r5 = 0x0000000a;
    public static final int ID_r8 = 0x00000033;
    public static final int ID_s = 0x00000007;
    public static final int ID_s0 = 0x00000013;
    public static final int ID_s1 = 0x00000000;
    public static final int ID_s2 = 0x00000002;
    public static final int ID_s3 = 0x00000004;
    public static final int ID_s4 = 0x0000000a;
    public static final int ID_s5 = 0x0000000b;
    public static final int ID_s7 = 0x00000000;
    public static final int ID_s8 = 0x00000034;
    public static final int ID_t = 0x00000008;
    public static final int ID_t0 = 0x00000014;
    public static final int ID_t1 = 0x00000001;
    public static final int ID_t2 = 0x00000003;
    public static final int ID_t3 = 0x00000005;
    public static final int ID_t5 = 0x0000000c;
    public static final int ID_t7 = 0x00000001;
    public static final int ID_t8 = 0x00000035;
    public static final int ID_u0 = 0x00000015;
    public static final int ID_u2 = 0x00000004;
    public static final int ID_u3 = 0x00000006;
    public static final int ID_u5 = 0x0000000d;
    public static final int ID_u7 = 0x00000002;
    public static final int ID_u8 = 0x00000036;
    public static final int ID_v0 = 0x00000017;
    public static final int ID_v1 = 0x00000000;
    public static final int ID_v2 = 0x00000005;
    public static final int ID_v3 = 0x00000007;
    public static final int ID_v7 = 0x00000003;
    public static final int ID_v8 = 0x00000037;
    public static final int ID_w = 0x00000000;
    public static final int ID_w1 = 0x00000001;
    public static final int ID_w2 = 0x00000006;
    public static final int ID_w3 = 0x00000008;
    public static final int ID_w4 = 0x00000000;
    public static final int ID_w7 = 0x00000004;
    public static final int ID_w8 = 0x00000038;
    public static final int ID_x = 0x00000001;
    public static final int ID_x1 = 0x00000002;
    public static final int ID_x2 = 0x00000007;
    public static final int ID_x3 = 0x00000009;
    public static final int ID_x4 = 0x00000001;
    public static final int ID_x7 = 0x00000005;
    public static final int ID_x8 = 0x00000039;
    public static final int ID_y = 0x00000002;
    public static final int ID_y2 = 0x00000008;
    public static final int ID_y3 = 0x0000000a;
    public static final int ID_y7 = 0x00000006;
    public static final int ID_y8 = 0x0000003a;
    public static final int ID_z1 = 0x00000000;
    public static final int ID_z2 = 0x00000009;
    public static final int ID_z3 = 0x0000000b;
    public static final int ID_z4 = 0x00000000;
    public static final int ID_z7 = 0x00000007;
    public static final int ID_z8 = 0x0000003b;

    /**
     * Holds 29 values in strictly rising order, so valid indices run 0 to 28. Five of them
     * reappear in ATTRS_e at other positions: 2130969138 is at index 13 here but index 3 there, so
     * an index counted for one array cannot be reused for the other.
     */
    public static final int[] ATTRS_a = {
        2130968660, 2130968667, 2130968668, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902,
        2130968903, 2130968948, 2130968976, 2130968977, 2130969009, 2130969138, 2130969146, 2130969154,
        2130969155, 2130969159, 2130969179, 2130969201, 2130969336, 2130969474, 2130969581, 2130969591,
        2130969592, 2130969793, 2130969797, 2130969932, 2130969946
    };
    /**
     * A single element, so 0 is the only valid index. ATTRS_h2, ATTRS_b3 and ATTRS_w5 each begin
     * with this same value, which puts it at index 0 in all four of these arrays.
     */
    public static final int[] ATTRS_b = {
        16842931
    };
    /**
     * This lone value also sits at index 0 in ATTRS_y0, index 3 in ATTRS_r7, index 4 in ATTRS_P8,
     * index 11 in ATTRS_c2 and ATTRS_f2, and index 16 in ATTRS_d2, so one number needs a different
     * position constant for each array it is looked up in.
     */
    public static final int[] ATTRS_c = {
        16843071
    };
    /**
     * Has length 0: every index, including 0, throws ArrayIndexOutOfBoundsException, and a loop
     * over its elements runs zero times.
     */
    public static final int[] ATTRS_d = {
    };
    /**
     * Six entries, indices 0 to 5. Only the third value, at index 2, is absent from ATTRS_a; the
     * other five appear there in the same relative order but spread across indices 0 to 28.
     */
    public static final int[] ATTRS_e = {
        2130968660, 2130968667, 2130968832, 2130969138, 2130969797, 2130969946
    };
    public static final int[] ATTRS_f = {
        2130969044, 2130969185
    };
    /**
     * Eight entries. Its first value, 16842994, also appears at index 1 in both ATTRS_y6 and
     * ATTRS_W8, so the same number is first here and second there.
     */
    public static final int[] ATTRS_g = {
        16842994, 2130968732, 2130968735, 2130969323, 2130969324, 2130969469, 2130969720, 2130969738
    };
    /**
     * Same six values in the same order as ATTRS_t6, but each initializer builds its own array:
     * comparing the two with == gives false, Arrays.equals gives true, and a write into one does
     * not show up in the other.
     */
    public static final int[] ATTRS_h = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    /**
     * Two entries. Its second value is the single element of ATTRS_u6 and the first element of
     * ATTRS_j, so that number is at index 1 here and index 0 in those two arrays.
     */
    public static final int[] ATTRS_i = {
        16842960, 16843161
    };
    public static final int[] ATTRS_j = {
        16843161, 16843849, 16843850, 16843851
    };
    /**
     * Nine entries, indices 0 to 8. The value 2130969009 is at index 3 here, while it is index 12
     * in ATTRS_a, index 2 in ATTRS_T and index 1 in ATTRS_l2.
     */
    public static final int[] ATTRS_k = {
        16842964, 16843919, 16844096, 2130969009, 2130969045, 2130969306, 2130969307, 2130969308,
        2130969782
    };
    public static final int[] ATTRS_u = {
        2130969773, 2130969774, 2130969778, 2130969779
    };
    public static final int[] ATTRS_v = {
        2130969300, 2130969301, 2130969302
    };
    /**
     * Like ATTRS_d it has no elements, and ATTRS_d == ATTRS_z is false because each empty
     * initializer still creates a separate array object; both report length 0.
     */
    public static final int[] ATTRS_z = {
    };
    public static final int[] ATTRS_A = {
        16843033, 2130969760, 2130969929, 2130969930
    };
    public static final int[] ATTRS_B = {
        16843074, 2130969924, 2130969925, 2130969926
    };
    public static final int[] ATTRS_C = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };
    /**
     * Twenty-two entries, indices 0 to 21. It opens with 16842804, which is also the first element
     * of ATTRS_C, ATTRS_A0, ATTRS_G4, ATTRS_K5, ATTRS_L5, ATTRS_K8 and ATTRS_P8. Its value
     * 2130969310 is at index 19 here but at index 2 in ATTRS_C4 and ATTRS_G4.
     */
    public static final int[] ATTRS_D = {
        16842804, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968989, 2130968990,
        2130968991, 2130968992, 2130968994, 2130968995, 2130968996, 2130968997, 2130969013, 2130969079,
        2130969115, 2130969124, 2130969228, 2130969310, 2130969841, 2130969896
    };
    /**
     * Holds 127 entries, so indices 0 to 126 are valid; every position constant in this class, up
     * to 70, is in range here. Its second value, 16842926, is the first element of ATTRS_T4, index
     * 1 here against index 0 there.
     */
    public static final int[] ATTRS_E = {
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
        2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
        2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
        2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
        2130968610, 2130968611, 2130968616, 2130968624, 2130968625, 2130968626, 2130968627, 2130968650,
        2130968703, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968737, 2130968738,
        2130968778, 2130968789, 2130968845, 2130968846, 2130968847, 2130968849, 2130968850, 2130968851,
        2130968852, 2130968871, 2130968873, 2130968884, 2130968913, 2130968972, 2130968973, 2130968974,
        2130968979, 2130968984, 2130969001, 2130969002, 2130969006, 2130969007, 2130969008, 2130969154,
        2130969172, 2130969319, 2130969320, 2130969321, 2130969322, 2130969325, 2130969326, 2130969327,
        2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969530, 2130969531,
        2130969532, 2130969580, 2130969582, 2130969603, 2130969605, 2130969606, 2130969607, 2130969666,
        2130969672, 2130969673, 2130969674, 2130969748, 2130969749, 2130969805, 2130969864, 2130969866,
        2130969867, 2130969868, 2130969870, 2130969871, 2130969872, 2130969873, 2130969884, 2130969885,
        2130969949, 2130969950, 2130969952, 2130969953, 2130970008, 2130970022, 2130970023, 2130970024,
        2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030, 2130970031
    };
    /**
     * Twelve entries, indices 0 to 11; a position constant above 11, such as ID_B2 = 0x0b = 11
     * plus one, would run past the end.
     */
    public static final int[] ATTRS_F = {
        2130968661, 2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130969156, 2130969157,
        2130969399, 2130969505, 2130970006, 2130970007
    };
    public static final int[] ATTRS_S = {
        16843065, 2130969143, 2130969180, 2130969413, 2130969713, 2130969715, 2130969962, 2130969965,
        2130969970
    };
    /**
     * Seventeen entries, indices 0 to 16; the value 2130969009 is at index 2 here.
     */
    public static final int[] ATTRS_T = {
        2130968623, 2130968669, 2130969009, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067,
        2130969068, 2130969069, 2130969147, 2130969408, 2130969473, 2130969523, 2130969525, 2130969526,
        2130969617
    };
    public static final int[] ATTRS_U = {
        16843072, 2130968888, 2130969195
    };
    /**
     * Twenty-four entries. Indices 14 to 20 hold exactly the seven values of ATTRS_T2 in the same
     * order, so ATTRS_T2[i] equals this array's element at i + 14: ATTRS_T2[0] = 2130969341 = this
     * array's index 14. Indices 0 to 4 also match the first five entries of ATTRS_Y5.
     */
    public static final int[] ATTRS_Y = {
        16843039, 16843040, 16843840, 2130968669, 2130968687, 2130968688, 2130968689, 2130968690,
        2130968691, 2130968693, 2130968694, 2130968695, 2130968696, 2130969131, 2130969341, 2130969342,
        2130969343, 2130969523, 2130969525, 2130969526, 2130969529, 2130969680, 2130969688, 2130969712
    };
    public static final int[] ATTRS_w0 = {
        2130968628
    };
    public static final int[] ATTRS_x0 = {
        2130969602, 2130969711
    };
    /**
     * Thirteen entries. Its tail values also occur in ATTRS_X5, but at other positions: 2130968907
     * is index 10 here and index 3 there, because ATTRS_X5 starts with that run and also contains
     * 2130968906 and 2130968909, which this array lacks.
     */
    public static final int[] ATTRS_y0 = {
        16843071, 16843072, 2130968741, 2130968742, 2130968743, 2130968745, 2130968746, 2130968747,
        2130968904, 2130968905, 2130968907, 2130968908, 2130968910
    };
    public static final int[] ATTRS_z0 = {
        16843016, 2130968775, 2130968776, 2130968777
    };
    /**
     * Forty-two entries, indices 0 to 41, so constants of 42 or more, like ID_a8 = 0x22 = 34 plus
     * eight, are out of range for it.
     */
    public static final int[] ATTRS_A0 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968781, 2130968782,
        2130968786, 2130968787, 2130968790, 2130968791, 2130968792, 2130968794, 2130968795, 2130968796,
        2130968797, 2130968798, 2130968799, 2130968800, 2130968805, 2130968806, 2130968807, 2130968809,
        2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130969026,
        2130969144, 2130969160, 2130969164, 2130969623, 2130969680, 2130969688, 2130969717, 2130969886,
        2130969901
    };
    /**
     * Seven entries. It shares 2130969675 and 2130969740 with ATTRS_I3, at indices 4 and 6 here
     * against 2 and 3 there.
     */
    public static final int[] ATTRS_p1 = {
        2130968780, 2130968801, 2130968802, 2130968803, 2130969675, 2130969739, 2130969740
    };
    public static final int[] ATTRS_q1 = {
        2130969181, 2130969183, 2130969184
    };
    public static final int[] ATTRS_r1 = {
        2130968821, 2130968824
    };
    public static final int[] ATTRS_u1 = {
        2130968822, 2130969379, 2130969676
    };
    /**
     * Twenty-four entries, indices 0 to 23, listed in strictly rising order.
     */
    public static final int[] ATTRS_y1 = {
        2130968836, 2130968837, 2130968838, 2130968911, 2130969047, 2130969048, 2130969049, 2130969050,
        2130969051, 2130969052, 2130969053, 2130969054, 2130969062, 2130969126, 2130969402, 2130969654,
        2130969656, 2130969783, 2130969932, 2130969934, 2130969935, 2130969942, 2130969945, 2130969948
    };
    public static final int[] ATTRS_X1 = {
        2130969238, 2130969239
    };
    public static final int[] ATTRS_a2 = {
        16843173, 16843551, 16844359, 2130968629, 2130969224
    };
    /**
     * Four entries; its first two values, 16843015 and 2130968729, are also the first two of
     * ATTRS_i4, so indices 0 and 1 agree between the arrays while later positions differ.
     */
    public static final int[] ATTRS_b2 = {
        16843015, 2130968729, 2130968739, 2130968740
    };
    /**
     * Over a hundred entries in rising order. Indices 0 to 12 match ATTRS_f2 element for element;
     * at index 13 this array has 16843551 and ATTRS_f2 has 16843189, so every later position
     * shifts between the two.
     */
    public static final int[] ATTRS_c2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968638,
        2130968682, 2130968683, 2130968684, 2130968760, 2130968893, 2130968894, 2130968988, 2130969095,
        2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
        2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 2130969111, 2130969112,
        2130969113, 2130969134, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
        2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
        2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261,
        2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
        2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
        2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
        2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
        2130969295, 2130969298, 2130969303, 2130969463, 2130969464, 2130969538, 2130969545, 2130969573,
        2130969597, 2130969598, 2130969599, 2130969973, 2130969975, 2130969977, 2130970013
    };
    /**
     * Starts with the same value as ATTRS_c2 but differs from it at index 1 (16842965 here,
     * 16842960 there), so positions counted in ATTRS_c2 point at other values here from the second
     * element on.
     */
    public static final int[] ATTRS_d2 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968682, 2130968683, 2130968684,
        2130968760, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968890, 2130968893,
        2130968894, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
        2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110,
        2130969111, 2130969112, 2130969113, 2130969134, 2130969232, 2130969240, 2130969241, 2130969242,
        2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250,
        2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258,
        2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
        2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
        2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
        2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
        2130969292, 2130969293, 2130969294, 2130969295, 2130969298, 2130969299, 2130969303
    };
    public static final int[] ATTRS_e2 = {
        2130968896, 2130969550
    };
    /**
     * Shares its first 13 entries with ATTRS_c2, then carries 16843189 and 16843190 at indices 13
     * and 14, which pushes its later shared values two or more slots further along than in
     * ATTRS_c2.
     */
    public static final int[] ATTRS_f2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968635, 2130968638, 2130968682, 2130968683, 2130968684, 2130968760, 2130968889, 2130968893,
        2130968894, 2130968970, 2130968988, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
        2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
        2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969134, 2130969240, 2130969241,
        2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249,
        2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257,
        2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
        2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
        2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969282, 2130969283,
        2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
        2130969293, 2130969294, 2130969295, 2130969298, 2130969303, 2130969463, 2130969464, 2130969538,
        2130969545, 2130969573, 2130969599, 2130969975, 2130969977
    };
    public static final int[] ATTRS_g2 = {
        2130969223, 2130969781
    };
    public static final int[] ATTRS_h2 = {
        16842931, 2130969235, 2130969236, 2130969237, 2130969286, 2130969296, 2130969297
    };
    public static final int[] ATTRS_i2 = {
        2130968648, 2130968941, 2130968942, 2130968943, 2130968944, 2130968946, 2130968947, 2130968949,
        2130968950, 2130968953, 2130969410
    };
    public static final int[] ATTRS_j2 = {
        2130968646, 2130968647, 2130968677, 2130968844, 2130968993, 2130969130, 2130969747, 2130969907
    };
    /**
     * A single value that also sits inside ATTRS_a, ATTRS_k, ATTRS_l2, ATTRS_T and others at
     * different indices; here index 0 is the only valid position.
     */
    public static final int[] ATTRS_k2 = {
        2130969009
    };
    public static final int[] ATTRS_l2 = {
        2130968835, 2130969009, 2130969055, 2130969056, 2130969144, 2130969717, 2130969730
    };
    /**
     * Two entries; ATTRS_F2 holds just the first of them, so index 0 reads the same number from
     * both arrays while index 1 exists only here.
     */
    public static final int[] ATTRS_m2 = {
        2130968685, 2130968686
    };
    /**
     * Seventeen entries, indices 0 to 16.
     */
    public static final int[] ATTRS_p2 = {
        16842766, 2130968669, 2130968670, 2130968702, 2130969009, 2130969026, 2130969070, 2130969071,
        2130969144, 2130969158, 2130969401, 2130969587, 2130969623, 2130969680, 2130969688, 2130969717,
        2130970000
    };
    public static final int[] ATTRS_F2 = {
        2130968685
    };
    public static final int[] ATTRS_H2 = {
        2130969212, 2130969313
    };
    /**
     * Seven consecutive numbers, so the element at index i is 2130969116 + i: index 6 gives
     * 2130969122.
     */
    public static final int[] ATTRS_I2 = {
        2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122
    };
    public static final int[] ATTRS_J2 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969114, 2130969123, 2130969124, 2130969125,
        2130969983
    };
    public static final int[] ATTRS_K2 = {
        16843017, 16843264, 2130969128
    };
    /**
     * Three entries; ATTRS_P2 holds the first and third, so 16842961 is at index 2 here but index
     * 1 there.
     */
    public static final int[] ATTRS_O2 = {
        16842755, 16842960, 16842961
    };
    public static final int[] ATTRS_P2 = {
        16842755, 16842961
    };
    /**
     * Twelve entries, indices 0 to 11, in rising order.
     */
    public static final int[] ATTRS_Q2 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051
    };
    public static final int[] ATTRS_R2 = {
        16843173, 16844052
    };
    public static final int[] ATTRS_S2 = {
        2130968631, 2130968699, 2130968722, 2130968912, 2130968938, 2130969173, 2130969174, 2130969175,
        2130969176, 2130969521, 2130969625, 2130969627, 2130969631, 2130970015
    };
    /**
     * Its seven values are ATTRS_Y's entries at indices 14 to 20; index 0 here corresponds to
     * index 14 there.
     */
    public static final int[] ATTRS_T2 = {
        2130969341, 2130969342, 2130969343, 2130969523, 2130969525, 2130969526, 2130969529
    };
    /**
     * Nineteen entries. ATTRS_Q8's first eleven elements equal this array's indices 1 to 11, and
     * ATTRS_Q8's last element equals this array's index 16, so a position here maps to one less in
     * ATTRS_Q8 only within that run.
     */
    public static final int[] ATTRS_U2 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968940, 2130969129, 2130969463, 2130969465, 2130969973, 2130969975,
        2130969977
    };
    /**
     * Twenty-one entries; it omits 16843552 and 16843553 after its first value, so its values sit
     * two slots earlier than in ATTRS_U2. Only its last five entries differ from ATTRS_X2:
     * 2130970017 is index 16 here and index 17 there.
     */
    public static final int[] ATTRS_V2 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968940, 2130969129, 2130969463, 2130969465, 2130969975, 2130969977, 2130970017,
        2130970018, 2130970019, 2130970020, 2130970021
    };
    public static final int[] ATTRS_W2 = {
        2130968940, 2130968988, 2130969129, 2130969221, 2130969465, 2130969538, 2130969540, 2130969541,
        2130969542, 2130969543, 2130969741, 2130969975
    };
    /**
     * Same first sixteen entries as ATTRS_V2, then 2130970016 to 2130970020 where ATTRS_V2 has
     * 2130970017 to 2130970021, so the final five positions hold values shifted by one relative to
     * that array.
     */
    public static final int[] ATTRS_X2 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968940, 2130969129, 2130969463, 2130969465, 2130969975, 2130969977, 2130970016,
        2130970017, 2130970018, 2130970019, 2130970020
    };
    public static final int[] ATTRS_Y2 = {
        2130969129, 2130969465, 2130969466, 2130969467, 2130969508, 2130969510, 2130969511, 2130969979,
        2130969981, 2130969982, 2130970010, 2130970011, 2130970012
    };
    /**
     * Starts with the same value as ATTRS_c2 but drops 16842960 and 16842972, so shared values
     * appear earlier here than in ATTRS_c2.
     */
    public static final int[] ATTRS_Z2 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968682, 2130968683, 2130968684, 2130968760, 2130968893, 2130968894, 2130969134, 2130969240,
        2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
        2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
        2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
        2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
        2130969273, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
        2130969282, 2130969283, 2130969284, 2130969285, 2130969287, 2130969288, 2130969289, 2130969290,
        2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969298, 2130969303, 2130969400,
        2130969405, 2130969412, 2130969416
    };
    public static final int[] ATTRS_a3 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968977, 2130968982, 2130969406, 2130969716
    };
    public static final int[] ATTRS_b3 = {
        16842931, 16842996, 16842997, 16843137
    };
    public static final int[] ATTRS_c3 = {
        2130969178, 2130969182
    };
    public static final int[] ATTRS_d3 = {
        16843436, 16843437
    };
    /**
     * Four consecutive numbers, so index i holds 2130968662 + i; index 3 gives 2130968665.
     */
    public static final int[] ATTRS_e3 = {
        2130968662, 2130968663, 2130968664, 2130968665
    };
    /**
     * Six consecutive numbers from 2130969351, so index 5 gives 2130969356.
     */
    public static final int[] ATTRS_f3 = {
        2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356
    };
    public static final int[] ATTRS_g3 = {
        16843296, 16843916, 2130969734, 2130969735, 2130969736, 2130969737
    };
    /**
     * Twenty-two entries. Its indices 1 to 4 hold the same four values as ATTRS_W3's indices 0 to
     * 3.
     */
    public static final int[] ATTRS_n3 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968669, 2130968670, 2130968922,
        2130969009, 2130969159, 2130969161, 2130969162, 2130969163, 2130969165, 2130969166, 2130969623,
        2130969680, 2130969688, 2130969785, 2130969786, 2130969947
    };
    public static final int[] ATTRS_I3 = {
        16842766, 2130968779, 2130969675, 2130969740
    };
    /**
     * Ten entries, indices 0 to 9.
     */
    public static final int[] ATTRS_N3 = {
        16843277, 2130968957, 2130968958, 2130968959, 2130968960, 2130969500, 2130969604, 2130970032,
        2130970033, 2130970034
    };
    /**
     * Ten entries; each of its first four values is one slot earlier than in ATTRS_n3, for example
     * 16843191 is index 0 here and index 1 there.
     */
    public static final int[] ATTRS_W3 = {
        16843191, 16843192, 16843193, 16843194, 2130969193, 2130969205, 2130969206, 2130969213,
        2130969214, 2130969218
    };
    public static final int[] ATTRS_h4 = {
        16843237, 2130968744, 2130968781, 2130968783, 2130968784, 2130968785, 2130968786, 2130969623,
        2130969680, 2130969688, 2130969775, 2130969785, 2130969786
    };
    /**
     * Eleven entries. Its last value is the single element of ATTRS_x6, and the two values of
     * ATTRS_v4 sit at indices 5 and 10 here.
     */
    public static final int[] ATTRS_i4 = {
        16843015, 2130968729, 2130968731, 2130968733, 2130968734, 2130968739, 2130968759, 2130968788,
        2130969029, 2130969036, 2130970002
    };
    public static final int[] ATTRS_t4 = {
        2130969776, 2130969777
    };
    public static final int[] ATTRS_u4 = {
        2130968978, 2130968980, 2130968981, 2130968983, 2130969229
    };
    public static final int[] ATTRS_v4 = {
        2130968739, 2130970002
    };
    public static final int[] ATTRS_y4 = {
        2130969680, 2130969688
    };
    public static final int[] ATTRS_B4 = {
        2130969912, 2130969913, 2130969914, 2130969966, 2130969967, 2130969968
    };
    /**
     * Differs from ATTRS_G4 only at index 0; indices 1 and 2 hold the same values in both arrays.
     */
    public static final int[] ATTRS_C4 = {
        16843958, 16844159, 2130969310
    };
    public static final int[] ATTRS_G4 = {
        16842804, 16844159, 2130969310
    };
    public static final int[] ATTRS_K4 = {
        2130968823, 2130969222
    };
    public static final int[] ATTRS_L4 = {
        2130969337, 2130969339, 2130969473, 2130969794, 2130969933
    };
    /**
     * Six entries. 16843230 is index 3 here but index 5 in ATTRS_S4, which has two extra values
     * before it.
     */
    public static final int[] ATTRS_R4 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };
    /**
     * Twenty-three entries, indices 0 to 22, in rising order.
     */
    public static final int[] ATTRS_S4 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968630, 2130968897,
        2130969165, 2130969166, 2130969507, 2130969714, 2130969955
    };
    /**
     * Nine entries, indices 0 to 8.
     */
    public static final int[] ATTRS_T4 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969586, 2130969787
    };
    /**
     * Six consecutive numbers, so index i holds 2130969417 + i.
     */
    public static final int[] ATTRS_U4 = {
        2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422
    };
    public static final int[] ATTRS_V4 = {
        2130968635, 2130968638, 2130968988, 2130969462, 2130969464, 2130969538, 2130969597, 2130969598,
        2130969599, 2130969975
    };
    public static final int[] ATTRS_W4 = {
        2130969509, 2130969512
    };
    public static final int[] ATTRS_X4 = {
        2130968643, 2130968939, 2130969232, 2130969423, 2130969463, 2130969718
    };
    public static final int[] ATTRS_Y4 = {
        2130968961, 2130969233
    };
    /**
     * Three consecutive numbers, so index i holds 2130969838 + i.
     */
    public static final int[] ATTRS_Z4 = {
        2130969838, 2130969839, 2130969840
    };
    public static final int[] ATTRS_a5 = {
        16843093, 16843097, 16843173, 2130969340, 2130969680
    };
    public static final int[] ATTRS_g5 = {
        2130968669, 2130969009, 2130969191, 2130969192, 2130969197, 2130969198, 2130969202, 2130969203,
        2130969204, 2130969216, 2130969217, 2130969218, 2130969227, 2130969407
    };
    public static final int[] ATTRS_v5 = {
        2130969137, 2130969200, 2130969409, 2130969523, 2130969529
    };
    /**
     * Thirty-five entries, indices 0 to 34.
     */
    public static final int[] ATTRS_w5 = {
        16842931, 16842964, 16842973, 16843039, 2130968705, 2130968980, 2130968981, 2130968999,
        2130969009, 2130969137, 2130969192, 2130969194, 2130969196, 2130969197, 2130969198, 2130969199,
        2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
        2130969215, 2130969218, 2130969219, 2130969407, 2130969680, 2130969688, 2130969788, 2130969789,
        2130969790, 2130969791, 2130969956
    };
    public static final int[] ATTRS_x5 = {
        2130968820, 2130969836
    };
    /**
     * Nineteen entries, indices 0 to 18.
     */
    public static final int[] ATTRS_y5 = {
        2130968649, 2130968985, 2130968986, 2130968987, 2130969309, 2130969396, 2130969404, 2130969468,
        2130969498, 2130969514, 2130969624, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759,
        2130969957, 2130969958, 2130969959
    };
    /**
     * Three entries; 16843126 is index 0 here and index 1 in ATTRS_r6.
     */
    public static final int[] ATTRS_z5 = {
        16843126, 16843465, 2130969520
    };
    public static final int[] ATTRS_A5 = {
        2130969772
    };
    public static final int[] ATTRS_B5 = {
        16842972, 16843551, 2130969274, 2130969463, 2130970013
    };
    /**
     * Its single value is index 1 of ATTRS_u1.
     */
    public static final int[] ATTRS_C5 = {
        2130969379
    };
    public static final int[] ATTRS_E5 = {
        2130969414, 2130970005
    };
    public static final int[] ATTRS_F5 = {
        2130969522, 2130969528
    };
    public static final int[] ATTRS_G5 = {
        16842948, 16842987, 16842993, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076,
        2130969234, 2130969621, 2130969746, 2130969761
    };
    public static final int[] ATTRS_H5 = {
        2130969186
    };
    public static final int[] ATTRS_I5 = {
        2130968692
    };
    public static final int[] ATTRS_K5 = {
        16842804, 16843087, 16843088, 2130968962, 2130968965, 2130969009, 2130969127, 2130969145,
        2130969473, 2130969785, 2130969786, 2130969931
    };
    /**
     * Twenty-seven entries, indices 0 to 26.
     */
    public static final int[] ATTRS_L5 = {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968636, 2130968637,
        2130968651, 2130968825, 2130968887, 2130968964, 2130969132, 2130969137, 2130969145, 2130969167,
        2130969231, 2130969600, 2130969601, 2130969663, 2130969664, 2130969665, 2130969792, 2130969801,
        2130970001, 2130970014
    };
    public static final int[] ATTRS_M5 = {
        2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968923, 2130968924, 2130968925,
        2130968926, 2130968927
    };
    /**
     * Eleven entries; the two values of ATTRS_y4 sit at indices 7 and 8 here.
     */
    public static final int[] ATTRS_X5 = {
        2130968904, 2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968910, 2130969680,
        2130969688, 2130969785, 2130969786
    };
    /**
     * Eight entries; its first five match ATTRS_Y's first five, and its last two equal ATTRS_y4,
     * at indices 6 and 7 here against 0 and 1 there.
     */
    public static final int[] ATTRS_Y5 = {
        16843039, 16843040, 16843840, 2130968669, 2130968687, 2130968916, 2130969680, 2130969688
    };
    /**
     * Twenty-three entries, indices 0 to 22.
     */
    public static final int[] ATTRS_e6 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969135, 2130969136, 2130969225, 2130969226,
        2130969415, 2130969910, 2130969911, 2130969915, 2130969916, 2130969917, 2130969921, 2130969922,
        2130969923, 2130969927, 2130969962, 2130969963, 2130969964, 2130969969
    };
    public static final int[] ATTRS_f6 = {
        2130969743, 2130969744, 2130969745
    };
    /**
     * Ten entries; the two values of ATTRS_y4 are its last two, at indices 8 and 9.
     */
    public static final int[] ATTRS_g6 = {
        16843039, 2130968613, 2130968640, 2130968666, 2130968669, 2130968670, 2130969009, 2130969397,
        2130969680, 2130969688
    };
    public static final int[] ATTRS_r6 = {
        16842930, 16843126, 16843131, 16843362, 2130969581
    };
    public static final int[] ATTRS_s6 = {
        16842960, 2130968895
    };
    public static final int[] ATTRS_t6 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };
    public static final int[] ATTRS_u6 = {
        16843161
    };
    public static final int[] ATTRS_v6 = {
        2130968966
    };
    public static final int[] ATTRS_w6 = {
        16843044, 16843045, 16843074, 2130969719, 2130969754, 2130969803, 2130969804, 2130969806,
        2130969918, 2130969919, 2130969920, 2130969961, 2130969971, 2130969972
    };
    public static final int[] ATTRS_x6 = {
        2130970002
    };
    public static final int[] ATTRS_y6 = {
        16842754, 16842994, 16843087
    };
    /**
     * Twenty-seven entries in rising order, indices 0 to 26.
     */
    public static final int[] ATTRS_z6 = {
        2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814,
        2130969815, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822,
        2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828, 2130969830, 2130969831,
        2130969833, 2130969834, 2130969835
    };
    /**
     * Sixteen entries, indices 0 to 15.
     */
    public static final int[] ATTRS_b7 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969115, 2130969124, 2130969841, 2130969896
    };
    public static final int[] ATTRS_p7 = {
        2130969891
    };
    /**
     * Seventy-two entries, indices 0 to 71, so even the largest position constant here, 0x46 = 70,
     * is in range, with one slot to spare.
     */
    public static final int[] ATTRS_r7 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712,
        2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720,
        2130968721, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130969015,
        2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969030,
        2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969037, 2130969038, 2130969046,
        2130969139, 2130969140, 2130969141, 2130969142, 2130969150, 2130969151, 2130969152, 2130969153,
        2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969547, 2130969548, 2130969549,
        2130969583, 2130969584, 2130969585, 2130969680, 2130969688, 2130969764, 2130969765, 2130969766,
        2130969767, 2130969768, 2130969769, 2130969770, 2130969798, 2130969799, 2130969800
    };
    public static final int[] ATTRS_K8 = {
        16842804, 2130969024, 2130969025
    };
    /**
     * Thirty entries. The run 2130968898 to 2130968903 sits at indices 5 to 10 here and 3 to 8 in
     * ATTRS_a, two slots apart.
     */
    public static final int[] ATTRS_O8 = {
        16842927, 16843072, 2130968730, 2130968833, 2130968834, 2130968898, 2130968899, 2130968900,
        2130968901, 2130968902, 2130968903, 2130969336, 2130969338, 2130969398, 2130969407, 2130969471,
        2130969472, 2130969581, 2130969793, 2130969795, 2130969796, 2130969932, 2130969936, 2130969937,
        2130969938, 2130969939, 2130969940, 2130969941, 2130969943, 2130969944
    };
    public static final int[] ATTRS_P8 = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968669
    };
    /**
     * Twelve entries: the first eleven match ATTRS_U2's indices 1 to 11, and the last matches its
     * index 16.
     */
    public static final int[] ATTRS_Q8 = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130969973
    };
    /**
     * Eleven entries, indices 0 to 10.
     */
    public static final int[] ATTRS_R8 = {
        16842960, 2130968658, 2130968891, 2130968892, 2130969004, 2130969233, 2130969460, 2130969538,
        2130969762, 2130969974, 2130969976
    };
    /**
     * Five entries; its first value is the second of ATTRS_s6, index 0 here against index 1 there.
     */
    public static final int[] ATTRS_S8 = {
        2130968895, 2130969613, 2130969614, 2130969615, 2130969616
    };
    public static final int[] ATTRS_T8 = {
        16842752, 16842970, 2130969524, 2130969527, 2130969906
    };
    public static final int[] ATTRS_U8 = {
        16842964, 2130968669, 2130968670
    };
    /**
     * Its single value is also the first element of ATTRS_c2, ATTRS_d2, ATTRS_f2, ATTRS_Z2 and
     * ATTRS_G5, and the second of ATTRS_a3.
     */
    public static final int[] ATTRS_V8 = {
        16842948
    };
    /**
     * Three entries, indices 0 to 2; its second value, 16842994, is also index 1 in ATTRS_y6 and
     * index 0 in ATTRS_g.
     */
    public static final int[] ATTRS_W8 = {
        16842960, 16842994, 16842995
    };
}
