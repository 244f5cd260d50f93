package com.velnotix.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GenerateRecordBeanTest {
    /** The cover image is the OSS snapshot of the video at 22 s, 300 px wide. */
    @Test
    public void imgUrlIsTheVideoSnapshot() {
        GenerateRecordBean.GenerateRecordDtoListDTO record = new GenerateRecordBean.GenerateRecordDtoListDTO();
        record.setGenUrl("https://oss.example/v/clip1.mp4");
        assertEquals("https://oss.example/v/clip1.mp4?x-oss-process=video/snapshot,t_22000,m_fast,w_300", record.getImgUrl());
    }
}
