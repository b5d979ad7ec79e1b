/*
 * Holds parallel lookup tables for two sets of templates, cakes and cards; for one index they give
 * a background drawable id, a text colour, a font file name and a text line position. The cake
 * tables each have 32 entries and the card tables 23, so an index must be valid for all four
 * tables of its set, and adding a template means appending to all four at the same place.
 */
package com.util;

import com.dorsadex.nameonbirthdaycakes.cards.R;

public final class Constants {
	
	public Constants() {
		
	}

	/**
	 * Cake background drawables; the index into this array also selects the matching entry of
	 * colorCake, fontCake and positionCake, so cake1 at index 0 pairs with the first colour, font
	 * and position.
	 */
	public static final int[] bitmapIdCake = { R.drawable.cake1,
			R.drawable.cake2, R.drawable.cake3, R.drawable.cake4,
			R.drawable.cake5, R.drawable.cake6, R.drawable.cake7,
			R.drawable.cake8, R.drawable.cake9, R.drawable.cake10,
			R.drawable.cake11, R.drawable.cake12,R.drawable.cake13,
			R.drawable.cake14, R.drawable.cake15, R.drawable.cake16,
			R.drawable.cake17, R.drawable.cake18, R.drawable.cake19,
			R.drawable.cake20, R.drawable.cake21, R.drawable.cake22,
			R.drawable.cake23,R.drawable.cake24, R.drawable.cake25,
			R.drawable.cake26, R.drawable.cake27, R.drawable.cake28,
			R.drawable.cake29, R.drawable.cake30, R.drawable.cake31,
			R.drawable.cake32};




	/**
	 * Text colour per cake as six-digit hex RGB strings, one for each bitmapIdCake entry;
	 * SingleName.setColor takes an int, so these strings must be converted before they reach it.
	 */
	public static final String[] colorCake = { "#6c3e2a", "#cd3c52", "#6b394f",
			"#cc4152", "#aa831a", "#faefc4", "#76534f", "#8d6547", "#e62427",
			"#2a5057", "#b06176", "#514976", "#d6c8a5", "#efe9ed", "#522f11",
			"#ece786", "#a65589", "#96680f", "#ef9642", "#df4764", "#f15890",
			"#50b6c9", "#cc4e75", "#cc5d63", "#e01e1f", "#15ac3f", "#ebf8f4",
			"#d57e74", "#f381c7", "#522922", "#d51500", "#cd9333" };

	/**
	 * Font file name per cake; a file repeats where cakes share a font, e.g. f_cake8_9.otf sits at
	 * indices 7 and 8, so editing one entry changes only that cake.
	 */
	public static final String[] fontCake = { "f_cake1_10.ttf", "f_cake2.ttf",
			"f_cake3_cards14.ttf", "f_cake4_6_11.TTF",
			"f_cake5_cards13.ttf", "f_cake4_6_11.TTF", "f_cake7_cards2.ttf",
			"f_cake8_9.otf", "f_cake8_9.otf", "f_cake1_10.ttf",
			"f_cake4_6_11.TTF", "f_cake12_13_24_25_cards7.ttf",
			"f_cake12_13_24_25_cards7.ttf", "f_cake14.ttf",
			"f_cake15_16.TTF", "f_cake15_16.TTF", "f_cake17_30.ttf",
			"f_cake18_19_21.ttf", "f_cake18_19_21.ttf", "f_cake20_22.ttf",
			"f_cake18_19_21.ttf", "f_cake20_22.ttf", "f_cake23_26.ttf",
			"f_cake12_13_24_25_cards7.ttf", "f_cake12_13_24_25_cards7.ttf",
			"f_cake23_26.ttf", "f_cake27_32.ttf", "f_cake28_29.ttf",
			"f_cake28_29.ttf", "f_cake17_30.ttf", "f_cake31_cards1.otf",
			"f_cake27_32.ttf" };

	/**
	 * Text line per cake, in the 500-pixel reference space that SingleName.setPosition scales to
	 * the screen width; SingleName reads each Position as the start and end points of the straight
	 * line the name is drawn along.
	 */
	public static final Position[] positionCake = {
			new Position(162, 210, 363, 210), new Position(82, 265, 307, 409),
			new Position(102, 250, 382, 250), new Position(101, 303, 382, 311),
			new Position(61, 197, 335, 293), new Position(334, 314, 433, 174),
			new Position(137, 207, 372, 180), new Position(125, 318, 357, 315),
			new Position(291, 393, 460, 229), new Position(141, 218, 348, 218),
			new Position(112, 103, 380, 103), new Position(152, 235, 309, 147),
			new Position(167, 247, 383, 284), new Position(228, 352, 395, 190),
			new Position(183, 402, 399, 317), new Position(159, 334, 403, 316),
			new Position(121, 277, 395, 333), new Position(237, 233, 434, 219),
			new Position(264, 238, 438, 238), new Position(87, 286, 412, 290),
			new Position(194, 442, 271, 308), new Position(147, 329, 391, 286),
			new Position(157, 236, 410, 236), new Position(150, 326, 394, 326),
			new Position(84, 228, 314, 228), new Position(169, 394, 435, 271),
			new Position(128, 381, 379, 381), new Position(80, 122, 210, 243),
			new Position(151, 247, 395, 205), new Position(213, 238, 404, 275),
			new Position(143, 226, 344, 226), new Position(250, 354, 450, 271) };
	
	
	/**
	 * Card background drawables, indexed like colorCards, fontCards and positionCards; there are
	 * only 23, so an index in the cake range can overrun these tables.
	 */
	public static final int[] bitmapIdCards = { R.drawable.cards1,
		R.drawable.cards2, R.drawable.cards3, R.drawable.cards4,
		R.drawable.cards5, R.drawable.cards6, R.drawable.cards7,
		R.drawable.cards8, R.drawable.cards9, R.drawable.cards10,
		R.drawable.cards11, R.drawable.cards12,R.drawable.cards13,
		R.drawable.cards14, R.drawable.cards15, R.drawable.cards16,
		R.drawable.cards17, R.drawable.cards18, R.drawable.cards19,
		R.drawable.cards20, R.drawable.cards21, R.drawable.cards22,
		R.drawable.cards23 };
	
	
	/**
	 * Text colour per card as hex RGB strings, one for each bitmapIdCards entry.
	 */
	public static final String[] colorCards = { 	"#890d17",	"#e64d62",	"#e77b31",	"#55a4c5",	"#b95a64",	"#f5003b",	"#f85d65",	"#fd334d",	"#bc8dc7",	"#932027",	"#574e0b",	"#67baec",	"#f4e985",	"#2b98e4",	"#ffffff",	"#363234",	"#dd484a",	"#111110",	"#dd3e64",	"#ffffff",	"#ffffff",	"#fc935e",	"#ae4dbe"};

	
	/**
	 * Font file name per card; some files are shared with cakes, e.g. f_cake7_cards2.ttf is both
	 * fontCake[6] and fontCards[1].
	 */
	public static final String[] fontCards = { "f_cake31_cards1.otf", "f_cake7_cards2.ttf",
		"f_cards3_8_10_16.OTF", "f_cards4_5.ttf",
		"f_cards4_5.ttf", "f_cards6_9_11_19.ttf", "f_cake12_13_24_25_cards7.ttf",
		"f_cards3_8_10_16.OTF", "f_cards6_9_11_19.ttf", "f_cards3_8_10_16.OTF",
		"f_cards6_9_11_19.ttf", "f_cards12_17.TTF",
		"f_cake5_cards13.ttf", "f_cake3_cards14.ttf",
		"f_cards15_20.ttf", "f_cards3_8_10_16.OTF", "f_cards12_17.TTF",
		"f_cards18_21.TTF", "f_cards6_9_11_19.ttf", "f_cards15_20.ttf",
		"f_cards18_21.TTF", "f_cards22_23.ttf", "f_cards22_23.ttf" };
	
	
	/**
	 * Drawable ids of the stickers. The sticker grid shows them in this order, and a pick returns
	 * the id itself.
	 */
	public static final int[] bitmapIdSticker = { R.drawable.sticker1, R.drawable.sticker2,
		R.drawable.sticker3, R.drawable.sticker4 };
	
	
	/**
	 * Text line per card in the same 500-pixel space as positionCake; many entries have equal
	 * start and end heights, which gives a horizontal line.
	 */
	public static final Position[] positionCards = { new Position(87, 33, 322, 33), new Position(213, 149, 458, 263),
		new Position(82, 230, 312, 230), new Position(222, 156, 367, 200),
		new Position(198, 51, 446, 51), new Position(132, 332, 355, 332),
		new Position(57, 67, 310, 67), new Position(117, 57, 369, 57),
		new Position(123, 248, 354, 248), new Position(84, 58, 346, 58),
		new Position(171, 59, 374, 59), new Position(113, 80, 367, 80),
		new Position(98, 59, 361, 59), new Position(86, 331, 376, 331),
		new Position(114, 183, 374, 183), new Position(56, 86, 351, 86),
		new Position(77, 284, 307, 284), new Position(81, 371, 362, 371),
		new Position(91, 55, 379, 55), new Position(115, 266, 436, 266),
		new Position(106, 57, 378, 57), new Position(97, 66, 370, 66),
		new Position(99, 305, 348, 305) };
}
