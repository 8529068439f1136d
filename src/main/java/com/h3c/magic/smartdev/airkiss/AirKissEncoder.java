/*
 * Turns an SSID and password into integer words to be sent in order. The sync and header builders
 * are independent calls that each return four words. encode() instead fills the shared
 * encodedWords buffer through pushPayload and pushWord, then returns a copy of everything pushed
 * so far. All checksums come from the same reflected CRC-8. encodedCount is never reset, so a
 * second encode() on the same instance returns the first run's words followed by the new ones.
 */
package com.h3c.magic.smartdev.airkiss;

import java.util.Arrays;
import java.util.Random;

public class AirKissEncoder {
	/**
	 * Fixed capacity of 32768 words; encodedCount is the next free slot.
	 */
	private int[] encodedWords = new int[1024 * 32];
	private int encodedCount = 0;
	private String ssid;
	private String password;

	public AirKissEncoder(String ssid, String password) {
		this.ssid = ssid;
		this.password = password;
	}

	private void pushWord(int word) {
		this.encodedWords[this.encodedCount++] = word;
	}

	public int[] buildSyncSequence() {
		int[] sync = new int[4];
		int i = 0;
		for (int j = 1; j <= 4; j++) {
			sync[i] = j;
			i++;
		}
		return sync;
	}


	public int[] buildSsidHeader() {
		int[] ssidHeaderSeqs = new int[4];
		// The +1 counts the random byte that encode() puts between password and SSID; SSID "abc"
		// with password "12345678" gives 12 (0x0C).
		int ssidTotalLen = ssid.getBytes().length + password.getBytes().length + 1;
		int head[] = new int[4];
		head[0] = (ssidTotalLen >>> 4 & 0xF);
		// For that total of 12 the high nibble is 0, so head[0] becomes 8; head[1] is 0x0C | 0x10
		// = 0x1C, the 0x10 to 0x30 bits tagging each word's position.
		if (head[0] == 0) {
			head[0] = 8;
		}
		head[1] = ssidTotalLen & 0xF | 1 << 4;
		int ssidCrc8 = crc8OfString(ssid);
		head[2] = ssidCrc8 >>> 4 & 0xF | 2 << 4;
		head[3] = ssidCrc8 & 0xF | 3 << 4;
		int i = 0;
		for (int j = 0; j < head.length; j++) {
			ssidHeaderSeqs[i] = head[j];
			i++;
		}
		return ssidHeaderSeqs;
	}


	public int[] buildPasswordHeader() {
		int[] passwordHeaderSeqs = new int[4];
		int passwordLen = password.getBytes().length;
		int head[] = new int[4];
		// Same nibble split, tagged 0x40 to 0x70; an 8-byte password gives 0x40 and 0x58, and the
		// checksum covers only the length byte, not the password.
		head[0] = passwordLen >>> 4 & 0xF | 4 << 4;
		head[1] = passwordLen & 0xF | 5 << 4;
		int passwordCrc8 = crc8(new byte[]{(byte) (passwordLen)});
		head[2] = passwordCrc8 >>> 4 & 0xF | 6 << 4;
		head[3] = passwordCrc8 & 0xF | 7 << 4;
		int i = 0;
		for (int j = 0; j < head.length; j++) {
			passwordHeaderSeqs[i] = head[j];
			i++;
		}
		return passwordHeaderSeqs;
	}

	// Reflected CRC-8 with polynomial 0x8C
	private int crc8(byte[] bytes) {
		// Bits are taken least significant first; the byte casts can make crc negative, so each
		// use masks it with 0xff and the result is 0 to 255.
		int crc = 0x00;
		int len = bytes.length;
		byte extract;
		int i = 0;
		while (len-- > 0) {
			extract = bytes[i++];
			for (byte tempI = 8; tempI != 0; extract = (byte) ((extract & 0xff) >> 1), tempI--) {
				byte sum = (byte) ((crc & 0xff ^ extract & 0xff) & 0xff & 0x01);
				crc = (byte) ((crc & 0xff) >>> 1);
				if (sum != 0) {
					crc = (byte) ((crc & 0xff) ^ 0x8c);
				}
			}
		}

		return crc & 0xff;
	}

	private int crc8OfString(String str) {
		return crc8(str.getBytes());
	}


	private void pushPayload(int seq, byte[] payload) {
		// The CRC covers the sequence number followed by the chunk; each chunk yields 2 + n words:
		// 0x80|crc, 0x80|seq, then each byte as 0x100|byte (0x100 to 0x1FF).
		byte seqBuffer[] = new byte[payload.length + 1];
		seqBuffer[0] = (byte) (seq & 0xFF);
		System.arraycopy(payload, 0, seqBuffer, 1, payload.length);
		int crc8 = crc8(seqBuffer);
		pushWord((0x1 << 7) | crc8);
		pushWord((0x1 << 7) | seq);
		for (byte hh : payload) {
			pushWord(0x1 << 8 | (hh & 0xFF));
		}
	}

	private byte _random() {
		// nextInt(256) gives 0 to 255, so the result spans 127 down to -128 and every byte value
		// is possible; a new one is drawn on each encode().
		return (byte) (0x7F - new Random().nextInt(256));
	}

	public int[] encode() {
		byte[] pwd = this.password.getBytes();
		byte[] rd = {_random()};
		byte[] ssidbyte = this.ssid.getBytes();
		// Layout is password bytes, one random byte, SSID bytes, all in the platform default
		// charset.
		int data_buff_len = pwd.length + ssidbyte.length + 1;
		byte[] data_buff = new byte[data_buff_len];
		if (pwd != null && pwd.length > 0) {
			System.arraycopy(pwd, 0, data_buff, 0, pwd.length);
		}
		System.arraycopy(rd, 0, data_buff, pwd.length, 1);
		System.arraycopy(ssidbyte, 0, data_buff, pwd.length + 1, ssidbyte.length);
		int seqid = 0;
		byte[] seq_buffer = new byte[4];
		// Full 4-byte chunks get seq 0, 1, ...; 13 bytes give chunks 0 to 2 (6 words each) plus a
		// 1-byte chunk with seq 3 (3 words), 21 words in all.
		while (seqid < data_buff_len / 4) {
			System.arraycopy(data_buff, seqid * 4, seq_buffer, 0, 4);
			this.pushPayload(seqid, seq_buffer);
			seqid++;
		}
		int remain_size = data_buff_len % 4;
		if (remain_size != 0) {
			seq_buffer = new byte[remain_size];
			System.arraycopy(data_buff, seqid * 4, seq_buffer, 0, remain_size);
			this.pushPayload(seqid, seq_buffer);
		}
		return Arrays.copyOf(this.encodedWords, this.encodedCount);
	}
}
