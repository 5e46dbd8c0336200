package com.zalnolio.smartsdk.ui;

/**
 * @Title: SessionInfo.java
 * @Description: to save the session info
 */
public class SessionInfo {

    private SessionInfo() {
    }

    private static SessionInfo instance;

    public static SessionInfo getInstance() {
        synchronized (SessionInfo.class) {
            if (instance == null) {
                instance = new SessionInfo();
            }
        }
        return instance;
    }

    private String user_id = "";
    private int mode = 0;
    private int dispatch_mode;
    private String work_number = "";
    private String hotline = "";
    private String group_uuid = "";
    private String service_code = "";
    private String menu_code = "";
    private String token = "";
    private String mobile_number = "";
    private String company_name = "";

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getDispatchMode() {
        return dispatch_mode;
    }

    public void setDispatch_mode(int dispatch_mode) {
        this.dispatch_mode = dispatch_mode;
    }

    public String getWorkNumber() {
        return work_number;
    }

    public void setWorkNumber(String work_number) {
        this.work_number = work_number;
    }

    public String getHotline() {
        return hotline;
    }

    public String getGroupUuid() {
        return group_uuid;
    }

    public void setGroup_uuid(String group_uuid) {
        this.group_uuid = group_uuid;
    }

    public String getServiceCode() {
        return service_code;
    }

    public void setService_code(String service_code) {
        this.service_code = service_code;
    }

    public String getMenu_code() {
        return menu_code;
    }

    public void setMenu_code(String menu_code) {
        this.menu_code = menu_code;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }
    
    private int status = -1;
    
    public void setStatus(int status) {
        this.status = status;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String userId) {
        this.user_id = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }
    
    public String getToken() {
        return this.token;
    }

    private int connect_type;
    private String server_host = "";
    private int server_port;
    private String provider_id = "";
    private String customer_name = "";
    private String extra_info = "";

    public int getConnectType() {
        return connect_type;
    }

    public void setConnectType(int connectType) {
        this.connect_type = connectType;
    }

    public void setServerHost(String serverHost) {
        this.server_host = serverHost;
    }

    public void setServerPort(int serverPort) {
        this.server_port = serverPort;
    }

    public String getProviderId() {
        return provider_id;
    }

    public void setProviderId(String providerId) {
        this.provider_id = providerId;
    }

    public String getCustomerName() {
        return customer_name;
    }

    public void setCustomerName(String customerName) {
        this.customer_name = customerName;
    }

    public String getExtraInfo() {
        return extra_info;
    }

    public void setExtraInfo(String extraInfo) {
        this.extra_info = extraInfo;
    }
}
