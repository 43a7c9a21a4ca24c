<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>Menu</title></head>
<body>
<h1>Welcome, <c:out value="${userBean.firstName} ${userBean.lastName}"/></h1>
<ul>
	<c:if test="${userBean.admin}">
		<li><a href="monitor">Session monitor</a></li>
	</c:if>
	<li><a href="login?action=logout">Log out</a></li>
</ul>
</body>
</html>
