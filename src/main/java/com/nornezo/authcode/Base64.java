/*
 * Converts between bytes and standard Base64 text with '=' padding. A static initializer fills
 * encodeTable, which maps indices 0 to 63 to alphabet characters, and decodeTable, which maps
 * ASCII codes back to indices; both tables are only read afterwards. decode strips whitespace,
 * decodes every full group of four, then handles the last group separately for padding, returning
 * null on malformed input. encode works three bytes at a time and pads a trailing one or two
 * bytes.
 */
package com.nornezo.authcode;

/**
 * Base64 encoding and decoding with the standard alphabet and '=' padding.
 */
public final class Base64 {
	// ///////////////////////////////////////////////////////////////////
	// ENCODE TABLES
	// ///////////////////////////////////////////////////////////////////
	private static final char[] encodeTable = new char[64];

	// ///////////////////////////////////////////////////////////////////
	// DECODE TABLE
	// ///////////////////////////////////////////////////////////////////
	private static final byte[] decodeTable = new byte[128];

	// ///////////////////////////////////////////////////////////////////
	// Static Initializers
	// ///////////////////////////////////////////////////////////////////
	static {
		// Every slot starts at -1, so isBase64Char rejects any ASCII character the following loops
		// leave unassigned, '=' included.
		for (int i = 0; i < 128; i++) {
			decodeTable[i] = -1;
		}
		for (int i = 'Z'; i >= 'A'; i--) {
			decodeTable[i] = (byte) (i - 'A');
		}
		for (int i = 'z'; i >= 'a'; i--) {
			decodeTable[i] = (byte) (i - 'a' + 26);
		}
		for (int i = '9'; i >= '0'; i--) {
			decodeTable[i] = (byte) (i - '0' + 52);
		}
		decodeTable['+'] = 62;
		decodeTable['/'] = 63;
		// encodeTable is the inverse of decodeTable over the 64 alphabet characters; for example,
		// encodeTable[19] is 'T' and decodeTable['T'] is 19.
		for (int i = 0; i <= 25; i++)
			encodeTable[i] = (char) ('A' + i);

		for (int i = 26, j = 0; i <= 51; i++, j++)
			encodeTable[i] = (char) ('a' + j);

		for (int i = 52, j = 0; i <= 61; i++, j++)
			encodeTable[i] = (char) ('0' + j);
		encodeTable[62] = '+';
		encodeTable[63] = '/';
	}

	/**
	 * Moves the non-whitespace characters to the front of data in place and returns their count.
	 * Characters past that count are leftovers the caller must ignore.
	 */
	private static int removeWhitespace(final char[] data) {
		if (data == null)
			return 0;

		// count characters that's not whitespace
		int newSize = 0;
		final int len = data.length;
		for (int i = 0; i < len; i++) {
			if (!isWhitespace(data[i]))
				data[newSize++] = data[i];
		}
		return newSize;
	}

	private static boolean isWhitespace(final char octect) {
		switch (octect) {
		case 0x20: // Blank
		case 0x0A: // Line feed
		case 0x0D: // Carriage return
		case 0x09: // Horizontal tab
			return true;
		default:
			return false;
		}
	}

	private static boolean isPadding(final char octect) {
		return (octect == '=');
	}

	private static boolean isBase64Char(final char c) {
		// The c < 128 test stops non-ASCII characters from indexing past the end of decodeTable.
		return (c < 128) && (decodeTable[c] != -1);
	}

	public static byte[] decode(final String s) {
		if (s == null)
			return null;

		char[] base64Data = s.toCharArray();
		// remove white spaces
		final int len = removeWhitespace(base64Data);

		// Length is checked after whitespace removal, so "TQ==" with a line break inside still
		// counts as 4 characters.
		if (len % 4 != 0)
			return null;// should be divisible by four

		int numberQuadruple = (len / 4);

		// Empty or all-whitespace input decodes to an empty array, not null.
		if (numberQuadruple == 0)
			return new byte[0];

		final byte decodedData[] = new byte[numberQuadruple * 3];
		char b1, b2, b3, b4;
		int encodedIndex = 0;
		int dataIndex = 0;
		{
			// Every group before the last must be free of padding, because '=' fails isBase64Char
			// and makes decode return null.
			for (int i = 0; i < numberQuadruple - 1; i++) {

				if (!isBase64Char(b1 = base64Data[dataIndex++])
						|| !isBase64Char(b2 = base64Data[dataIndex++])
						|| !isBase64Char(b3 = base64Data[dataIndex++])
						|| !isBase64Char(b4 = base64Data[dataIndex++]))
					return null;// if found "no data" just return null

				final byte d1 = decodeTable[b1];
				final byte d2 = decodeTable[b2];
				final byte d3 = decodeTable[b3];
				final byte d4 = decodeTable[b4];

				// Four 6-bit values pack into three bytes: d1 with d2's top two bits, d2's low
				// four bits with d3's top four, and d3's low two bits with d4.
				decodedData[encodedIndex++] = (byte) (d1 << 2 | d2 >> 4);
				decodedData[encodedIndex++] = (byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf));
				decodedData[encodedIndex++] = (byte) (d3 << 6 | d4);
			}
		}

		if (!isBase64Char(b1 = base64Data[dataIndex++])
				|| !isBase64Char(b2 = base64Data[dataIndex++]))
			return null; // if found "no data" just return null

		byte d1 = decodeTable[b1];
		byte d2 = decodeTable[b2];

		b3 = base64Data[dataIndex++];
		b4 = base64Data[dataIndex++];
		if (!isBase64Char(b3) || !isBase64Char(b4)) {
			// Worked example for "TQ==": d1 is 19 and d2 is 16, whose low four bits are zero. The
			// single output byte is 19 << 2 | 16 >> 4 = 77, the letter 'M'.
			if (isPadding(b3) && isPadding(b4)) {// Check if they are PAD
													// characters
				if ((d2 & 0xf) != 0)// last 4 bits should be zero
					return null;
				final byte[] tmp = new byte[encodedIndex + 1];
				System.arraycopy(decodedData, 0, tmp, 0, encodedIndex);
				tmp[encodedIndex] = (byte) (d1 << 2 | d2 >> 4);
				return tmp;
			} else if (!isPadding(b3) && isPadding(b4)) {// One PAD character
				byte d3 = decodeTable[b3];
				if ((d3 & 0x3) != 0)// last 2 bits should be zero
					return null;
				final byte[] tmp = new byte[encodedIndex + 2];
				System.arraycopy(decodedData, 0, tmp, 0, encodedIndex);
				tmp[encodedIndex++] = (byte) (d1 << 2 | d2 >> 4);
				tmp[encodedIndex] = (byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf));
				return tmp;
			} else {
				// A pad in the third position but not the fourth, or any other non-alphabet
				// character there, is rejected.
				return null;
			}
		} else {
			byte d3 = decodeTable[b3];
			byte d4 = decodeTable[b4];
			decodedData[encodedIndex++] = (byte) (d1 << 2 | d2 >> 4);
			decodedData[encodedIndex++] = (byte) (((d2 & 0xf) << 4) | ((d3 >> 2) & 0xf));
			decodedData[encodedIndex++] = (byte) (d3 << 6 | d4);
		}
		return decodedData;
	}

	public static String encode(final byte[] data) {
		if (data == null)
			return null;

		// The output has four characters for each started group of three bytes, so 1 byte gives 4
		// characters and 4 bytes give 8.
		int bits = data.length * 8;
		if (bits == 0)
			return "";

		int rem = bits % 24;
		int ntrip = bits / 24;
		final char[] encoded = new char[(rem != 0) ? 4 * (ntrip + 1) : 4 * ntrip];

		byte jChar1, jChar2, jChar3;

		byte b, c, d, j, k;
		int encodedIndex = 0;
		int dataIndex = 0;
		int i = 0;
		for (i = 0; i < ntrip; i++) {
			b = data[dataIndex++];
			c = data[dataIndex++];
			d = data[dataIndex++];

			j = (byte) (c & 0xF);
			k = (byte) (b & 0x3);

			// Java bytes are signed, so b >> 2 on a negative byte fills the high bits with ones,
			// and the XOR with 0xC0 clears them. For example, (byte)0xFF gives 63, not -1. 0xF0
			// and 0xFC do the same for the 4-bit and 6-bit shifts.
			jChar1 = (b & 0x80) == 0 ? (byte) (b >> 2)
					: (byte) ((b) >> 2 ^ 0xC0);
			jChar2 = (c & 0x80) == 0 ? (byte) (c >> 4)
					: (byte) ((c) >> 4 ^ 0xF0);
			jChar3 = (d & 0x80) == 0 ? (byte) (d >> 6)
					: (byte) ((d) >> 6 ^ 0xFC);

			// The four indices take b's top six bits, b's low two bits with c's top four, c's low
			// four bits with d's top two, and d's low six bits.
			encoded[encodedIndex++] = encodeTable[jChar1];
			encoded[encodedIndex++] = encodeTable[jChar2 | (k << 4)];
			encoded[encodedIndex++] = encodeTable[(j << 2) | jChar3];
			encoded[encodedIndex++] = encodeTable[d & 0x3F];
		}
		// form integral number of 6-bit groups
		if (rem == 8) {
			// Example with one leftover byte 'M' (77): jChar1 = 19 gives 'T', k = 1 gives
			// encodeTable[16] = 'Q', then two pads are added. The result is "TQ==", which decode
			// turns back into 77.
			b = data[dataIndex];
			k = (byte) (b & 0x3);

			jChar1 = (b & 0x80) == 0 ? (byte) (b >> 2)
					: (byte) ((b) >> 2 ^ 0xC0);

			encoded[encodedIndex++] = encodeTable[jChar1];
			encoded[encodedIndex++] = encodeTable[k << 4];
			encoded[encodedIndex++] = '=';
			encoded[encodedIndex++] = '=';
		} else if (rem == 16) {
			// With two leftover bytes, the third index holds c's low four bits shifted left, so
			// its low two bits are zero as decode requires, and one pad follows.
			b = data[dataIndex];
			c = data[dataIndex + 1];

			j = (byte) (c & 0xF);
			k = (byte) (b & 0x3);

			jChar1 = (b & 0x80) == 0 ? (byte) (b >> 2)
					: (byte) ((b) >> 2 ^ 0xC0);
			jChar2 = (c & 0x80) == 0 ? (byte) (c >> 4)
					: (byte) ((c) >> 4 ^ 0xF0);
			jChar3 = (byte) ((j << 2));
			encoded[encodedIndex++] = encodeTable[jChar1];
			encoded[encodedIndex++] = encodeTable[jChar2 | (k << 4)];
			encoded[encodedIndex++] = encodeTable[jChar3];
			encoded[encodedIndex++] = '=';
		}

		return new String(encoded);
	}
}
