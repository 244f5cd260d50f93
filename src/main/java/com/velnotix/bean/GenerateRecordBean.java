/*
 * Models one page of generation records from a paged result: a list of record entries with the
 * current page number and the total page count, each reached through plain getters and setters.
 * The nested DTO holds one record's fields and gives several of them client-side defaults, so an
 * entry that is only partly filled still has a message, a dialog flag and a colour flag. Its one
 * derived value, the snapshot image address, is built on each call from the stored result URL and
 * is not stored.
 */
package com.velnotix.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class GenerateRecordBean implements Serializable {

    /**
     * Stays null until set; the getter and setter pass the same list reference through without
     * copying it.
     */
    private List<GenerateRecordDtoListDTO> generateRecordDtoList;
    /**
     * Both page counters are 0 until set, and nothing here checks that pageNo stays within
     * totalPage.
     */
    private int pageNo;
    private int totalPage;

    public List<GenerateRecordDtoListDTO> getGenerateRecordDtoList() {
        return generateRecordDtoList;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setGenerateRecordDtoList(List<GenerateRecordDtoListDTO> generateRecordDtoList) {
        this.generateRecordDtoList = generateRecordDtoList;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Keep
    public static class GenerateRecordDtoListDTO {
        private String category; // 类型
        /**
         * Boxed and defaulting to false, but setColorType accepts null, after which getColorType
         * returns null and unboxing that value would throw.
         */
        private Boolean colorType = false;
        private String cleanTime; //清除时间
        private String ctimeStr;
        private String genDuration;  // 持续时长
        private String genResult;
        private String genUrl; // 生成URL
        private String generateType;
        private int id;
        private String requestId; // 请求id
        private int status;
        private String title;
        private String type;
        /**
         * Default waiting message with an embedded line break, kept until setMsg replaces it.
         */
        private String msg = "生成中\n预计等待10分钟";
        /**
         * Starts true, while secondGen starts false; both are primitives, so neither can be null.
         */
        private boolean isShowDialog = true;
        private boolean secondGen = false;

        public String getCategory() {
            return category;
        }

        public String getCleanTime() {
            return cleanTime;
        }

        public Boolean getColorType() {
            return colorType;
        }

        public String getCtimeStr() {
            return ctimeStr;
        }

        public String getGenDuration() {
            return genDuration;
        }

        public String getGenResult() {
            return genResult;
        }

        public String getGenUrl() {
            return genUrl;
        }

        public String getGenerateType() {
            return generateType;
        }

        public int getId() {
            return id;
        }

        /**
         * Built on every call by appending a fixed video-snapshot processing query to genUrl, so
         * a.mp4 becomes a.mp4?x-oss-process=video/snapshot,t_22000,m_fast,w_300. A null genUrl
         * yields a string that starts with null?, and a genUrl that already has a query gains a
         * second question mark.
         */
        public String getImgUrl() {
            return genUrl + "?x-oss-process=video/snapshot,t_22000,m_fast,w_300";
        }

        public String getMsg() {
            return msg;
        }

        public String getRequestId() {
            return requestId;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public boolean isSecondGen() {
            return secondGen;
        }

        public boolean isShowDialog() {
            return isShowDialog;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCleanTime(String cleanTime) {
            this.cleanTime = cleanTime;
        }

        public void setColorType(Boolean colorType) {
            this.colorType = colorType;
        }

        public void setCtimeStr(String ctimeStr) {
            this.ctimeStr = ctimeStr;
        }

        public void setGenDuration(String genDuration) {
            this.genDuration = genDuration;
        }

        public void setGenResult(String genResult) {
            this.genResult = genResult;
        }

        public void setGenUrl(String genUrl) {
            this.genUrl = genUrl;
        }

        public void setGenerateType(String generateType) {
            this.generateType = generateType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setSecondGen(boolean secondGen) {
            this.secondGen = secondGen;
        }

        public void setShowDialog(boolean showDialog) {
            isShowDialog = showDialog;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
