// Stand-in for NIM SDK media.record.RecordType: audio recording formats.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC
}
