// Stand-in for Crashlytics' DataTransportCrashlyticsReportSender under a renamed name; nothing is sent here.
package reporting

class ReportSender
